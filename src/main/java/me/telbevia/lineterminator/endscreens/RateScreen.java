/*
 * Shows the rate and share menu: a title, two captions, and four full-width buttons for rating,
 * two sharing targets and going back, each handled by its own listener. The first button's text
 * depends on whether the app runs on Android. As on the other menus, resize lays everything out
 * and starts the in-animation on its first call, and the escape and back keys return to the
 * submenu.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.screen.BaseScreen;

public class RateScreen extends BaseScreen {

    /**
     * Rows of title, rating caption and sharing caption; each caption sits just above its buttons,
     * 960 over the store button whose top is 928, and 656 over the Facebook button whose top is
     * 624.
     */
    public static final float ROW_Y[] = {1104, 960, 656};
    /**
     * Bottom edges of the store, Facebook, Twitter and Back buttons; the larger 304 step between
     * the first two leaves room for the sharing caption.
     */
    public static final float BUTTON_Y[] = {784, 480, 304, 96};

    private Label labels[];
    private TextButton buttons[];
    private boolean layoutPending;

    public RateScreen() {
        // Computed once, so the button text stays fixed for the lifetime of the screen.
        String storeName = Gdx.app.getType() == ApplicationType.Android ? "Google Play"
                : "Indie DB";

        labels = new Label[3];
        labels[0] = new Label("Rate / Share", super.getSkins().getTitleStyle());
        labels[1] = new Label("Rate it on: ", super.getSkins().getTitleStyle());
        labels[2] = new Label("Share it on: ",
                super.getSkins().getTitleStyle());

        buttons = new TextButton[4];
        buttons[0] = new TextButton(storeName, super.getSkins().getButtonStyle());
        buttons[1] = new TextButton("Facebook", super.getSkins().getButtonStyle());
        buttons[2] = new TextButton("Twitter", super.getSkins().getButtonStyle());
        buttons[3] = new TextButton("Back", super.getSkins().getButtonStyle());

        buttons[0].addListener(new RateButtonListener(this));
        buttons[1].addListener(new FacebookShareListener(this));
        buttons[2].addListener(new TwitterShareListener(this));
        buttons[3].addListener(new ShareBackListener(this));

        for (int i = 0; i < labels.length; i++) {
            // Zero width with centre alignment centres each label on the x set in resize.
            labels[i].setWidth(0f);
            labels[i].setAlignment(Align.center);
            super.getStage().addActor(labels[i]);
        }

        for (int i = 0; i < buttons.length; i++) {
            super.getStage().addActor(buttons[i]);
        }

        layoutPending = true;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setX(BaseScreen.PADDING);
            buttons[i].setY(BUTTON_Y[i]);
            buttons[i].setWidth(super.getViewport().getCamera().viewportWidth - BaseScreen.PADDING
                    * 2);
            buttons[i].setHeight(144f);
            buttons[i].setStyle(super.getSkins().getButtonStyle());
        }

        for (int i = 0; i < labels.length; i++) {
            if (i == 0) {
                labels[i].setStyle(super.getSkins().getTitleStyle());
            } else {
                labels[i].setStyle(super.getSkins().getTitleStyle());
            }
            // Every label takes the same viewport value here, and only the ROW_Y entry differs.
            labels[i].setX(super.getViewport().getCamera().position.x);
            labels[i].setY(ROW_Y[i]);
        }

        // True only on the first resize after construction, so animateIn runs once.
        if (layoutPending) {
            animateIn();
            layoutPending = false;
        }
    }

    @Override
    public void updateStage(float delta) {
        super.updateStage(delta);

        // escape key or Android back key
        if (Gdx.input.isKeyPressed(Keys.ESCAPE) || Gdx.input.isKeyPressed(Keys.BACK)) {
            LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
            // Leaves without saving anything, since this screen changes no settings.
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
