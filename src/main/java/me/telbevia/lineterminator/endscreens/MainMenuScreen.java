/*
 * Builds the main menu: a title image above four full-width buttons, each wired to a listener that
 * plays a sound and then transitions or, for Exit, animates out and quits. The constructor only
 * creates actors and adds them to the stage; sizes and positions are set in resize, which also
 * starts the in-animation on its first call. Each frame, updateStage checks the escape and back
 * keys and starts an animate-out-and-exit path like the one the Exit button uses.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.screen.BaseScreen;

public class MainMenuScreen extends BaseScreen {

    /**
     * Bottom edges of the four buttons from Play down to Exit; with 144-high buttons the 208 step
     * leaves a 64 gap, and the Play button's top at 864 stays below the title at 928.
     */
    public static final float BUTTON_Y[] = {720, 512, 304, 96};

    private Image titleImage;
    private TextButton[] buttons;
    private boolean layoutPending;

    public MainMenuScreen() {
        titleImage = new Image(super.getSkins().getTitleImage());
        super.getStage().addActor(titleImage);

        buttons = new TextButton[4];
        buttons[0] = new TextButton("Play", super.getSkins()
                .getButtonStyle());
        buttons[1] = new TextButton("High Scores", super.getSkins().getButtonStyle());
        buttons[2] = new TextButton("Submenu", super.getSkins()
                .getButtonStyle());
        buttons[3] = new TextButton("Exit", super.getSkins().getButtonStyle());

        buttons[0].addListener(new PlayButtonListener(this));
        buttons[1].addListener(new HighScoresButtonListener(this));
        buttons[2].addListener(new SubmenuButtonListener(this));
        buttons[3].addListener(new ExitButtonListener(this));

        for (int i = 0; i < buttons.length; i++) {
            super.getStage().addActor(buttons[i]);
        }

        // Set last so that the first resize after construction runs animateIn exactly once.
        layoutPending = true;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        // Centres the 630-wide title: its left edge sits 315, half its width, left of the
        // viewport's middle.
        titleImage.setX(super.getViewport().getCamera().viewportWidth * 0.5f - 315f);
        titleImage.setY(928f);
        titleImage.setWidth(630f);
        titleImage.setHeight(263f);
        titleImage.setDrawable(super.getSkins().getTitleImage());

        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setX(BaseScreen.PADDING);
            buttons[i].setY(BUTTON_Y[i]);
            // Width spans the viewport minus PADDING on both sides, matching the left edge at
            // PADDING.
            buttons[i].setWidth(super.getViewport().getCamera().viewportWidth - BaseScreen.PADDING
                    * 2);
            buttons[i].setHeight(144f);
            buttons[i].setStyle(super.getSkins().getButtonStyle());
        }

        // Later resizes only redo the layout, so animateIn never runs twice for one instance.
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
