package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.screen.BaseScreen;

public class RateScreen extends BaseScreen {

    /**
     * Three entries, one per label, read by label index in resize.
     */
    public static final float ROW_X[] = {1104, 960, 656};
    /**
     * Four entries, one per button, read by button index in resize.
     */
    public static final float BUTTON_Y[] = {784, 480, 304, 96};

    private com.badlogic.gdx.e.a.a.g labels[];
    private com.badlogic.gdx.e.a.a.w buttons[];
    private boolean layoutDone;

    public RateScreen() {
        // Same platform check as RateButtonListener, so the button text names the store that the
        // button opens.
        String storeName = com.badlogic.gdx.h.a.c() == b_2.Android ? "Google Play"
                : "Indie DB";

        labels = new com.badlogic.gdx.e.a.a.g[3];
        labels[0] = new com.badlogic.gdx.e.a.a.g("Rate / Share", super.getSkins().getLabelStyle());
        labels[1] = new com.badlogic.gdx.e.a.a.g("Rate it on: ", super.getSkins().getLabelStyle());
        labels[2] = new com.badlogic.gdx.e.a.a.g("Share it on: ",
                super.getSkins().getLabelStyle());

        buttons = new com.badlogic.gdx.e.a.a.w[4];
        buttons[0] = new com.badlogic.gdx.e.a.a.w(storeName, super.getSkins().getButtonStyles());
        buttons[1] = new com.badlogic.gdx.e.a.a.w("Facebook", super.getSkins().getButtonStyles());
        buttons[2] = new com.badlogic.gdx.e.a.a.w("Twitter", super.getSkins().getButtonStyles());
        buttons[3] = new com.badlogic.gdx.e.a.a.w("Back", super.getSkins().getButtonStyles());

        buttons[0].a(new RateButtonListener(this));
        buttons[1].a(new FacebookShareListener(this));
        buttons[2].a(new TwitterShareListener(this));
        buttons[3].a(new ShareBackListener(this));

        for (int i = 0; i < labels.length; i++) {
            labels[i].d(0f);
            // centered
            labels[i].a(1);
            super.getStage().addActor(labels[i]);
        }

        for (int i = 0; i < buttons.length; i++) {
            super.getStage().addActor(buttons[i]);
        }

        layoutDone = true;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        for (int i = 0; i < buttons.length; i++) {
            buttons[i].b(BaseScreen.PADDING);
            buttons[i].c(BUTTON_Y[i]);
            buttons[i].d(super.getViewport().getCamera().viewportWidth - BaseScreen.PADDING
                    * 2);
            buttons[i].e(144f);
            buttons[i].a(super.getSkins().getButtonStyles());
        }

        for (int i = 0; i < labels.length; i++) {
            if (i == 0) {
                labels[i].a(super.getSkins().getLabelStyle());
            } else {
                labels[i].a(super.getSkins().getLabelStyle());
            }
            // Every label takes the same viewport value here, and only the ROW_X entry differs.
            labels[i].b(super.getViewport().getCamera().position.x);
            labels[i].c(ROW_X[i]);
        }

        // True only on the first resize after construction, so animateIn runs once.
        if (layoutDone) {
            animateIn();
            layoutDone = false;
        }
    }

    @Override
    public void updateStage(float delta) {
        super.updateStage(delta);

        // escape key (131) or Android back key (4)
        if (com.badlogic.gdx.h.d.c(131) || com.badlogic.gdx.h.d.c(4)) {
            // The back key plays MENU_BACK, then returns to SubmenuScreen.
            LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
            super.transitionTo(new SubmenuScreen());
        }
    }

    @Override
    public void renderStage(float delta) {
        super.renderStage(delta);
    }

    @Override
    public void dispose() {
        super.dispose();
    }

}
