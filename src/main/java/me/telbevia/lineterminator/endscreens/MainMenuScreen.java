package me.telbevia.lineterminator.endscreens;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.screen.BaseScreen;

public class MainMenuScreen extends BaseScreen {

    /**
     * One entry per button, read by index in resize, so its length must stay equal to the four
     * buttons.
     */
    public static final float BUTTON_Y[] = {720, 512, 304, 96};

    private com.badlogic.gdx.e.a.a.f table;
    private com.badlogic.gdx.e.a.a.w[] buttons;
    private boolean layoutDone;

    public MainMenuScreen() {
        table = new com.badlogic.gdx.e.a.a.f(super.getSkins().getTitleImage());
        super.getStage().addActor(table);

        buttons = new com.badlogic.gdx.e.a.a.w[4];
        buttons[0] = new com.badlogic.gdx.e.a.a.w("Play", super.getSkins()
                .getButtonStyles());
        buttons[1] = new com.badlogic.gdx.e.a.a.w("High Scores", super.getSkins().getButtonStyles());
        buttons[2] = new com.badlogic.gdx.e.a.a.w("Submenu", super.getSkins()
                .getButtonStyles());
        buttons[3] = new com.badlogic.gdx.e.a.a.w("Exit", super.getSkins().getButtonStyles());

        buttons[0].a(new PlayButtonListener(this));
        buttons[1].a(new HighScoresButtonListener(this));
        buttons[2].a(new SubmenuButtonListener(this));
        buttons[3].a(new ExitButtonListener(this));

        for (int i = 0; i < buttons.length; i++) {
            super.getStage().addActor(buttons[i]);
        }

        // Set last so that the first resize after construction runs animateIn exactly once.
        layoutDone = true;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        // 315 is half of the 630 passed two lines below. A viewport value of 1080 gives 225.
        table.b(super.getViewport().getCamera().viewportWidth * 0.5f - 315f);
        table.c(928f);
        table.d(630f);
        table.e(263f);
        table.a(super.getSkins().getTitleImage());

        for (int i = 0; i < buttons.length; i++) {
            buttons[i].b(BaseScreen.PADDING);
            buttons[i].c(BUTTON_Y[i]);
            buttons[i].d(super.getViewport().getCamera().viewportWidth - BaseScreen.PADDING
                    * 2);
            buttons[i].e(144f);
            buttons[i].a(super.getSkins().getButtonStyles());
        }

        // Later resizes only redo the layout, so animateIn never runs twice for one instance.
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
            LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
            // The dialog callback ignores its answer, so every result ends in the same call.
            super.animateOut(new ExitDialogCallback(this));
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
