/*
 * Shows the options menu: three sliders for sound volume, animation speed and anti-aliasing, value
 * labels for volume and anti-aliasing, and Reset and Back buttons. Slider listeners write into the
 * shared settings and call refreshValues, which reads those settings back into the sliders and
 * value labels, so the settings object, not the widgets, holds the values. Layout is done in
 * resize, whose first call also starts the in-animation, while the escape and back keys save and
 * return to the submenu like the Back button.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.util.OptionsStore;
import me.telbevia.lineterminator.screen.BaseScreen;

public class OptionsScreen extends BaseScreen {

    /**
     * Indexed like labels: title, then the three captions, then the volume and anti-aliasing
     * values, which share the rows 976 and 592 of their captions.
     */
    public static final float LABEL_Y[] = {1104, 976, 784, 592, 976, 592};
    /**
     * One slider under each caption, each 64 below its caption's row: 912 under 976, 720 under
     * 784, 528 under 592.
     */
    public static final float SLIDER_Y[] = {912, 720, 528};
    public static final float BUTTON_Y[] = {304, 96};

    private Label labels[];
    private Slider sliders[];
    private TextButton buttons[];
    private boolean layoutPending;

    public OptionsScreen() {
        labels = new Label[6];
        labels[0] = new Label("Options", super.getSkins().getTitleStyle());
        labels[1] = new Label("sound: ", super.getSkins().getTitleStyle());
        labels[2] = new Label("animation speed: ",
                super.getSkins().getTitleStyle());
        labels[3] = new Label("anti aliasing: ",
                super.getSkins().getTitleStyle());
        // Both value texts are overwritten by refreshValues at the end of the constructor.
        labels[4] = new Label("100%", super.getSkins().getTitleStyle());
        labels[5] = new Label("8.88", super.getSkins().getTitleStyle());

        sliders = new Slider[3];

        sliders[0] = new Slider(0f, 1f, 0.025f, false,
                super.getSkins().getSliderStyle());
        sliders[1] = new Slider(0f, 1f, 0.025f, false,
                super.getSkins().getSliderStyle());
        // Anti-aliasing runs from 0 to 3 in steps of 0.05, while the other two sliders cover 0 to
        // 1 in steps of 0.025.
        sliders[2] = new Slider(0f, 3f, 0.05f, false,
                super.getSkins().getSliderStyle());

        buttons = new TextButton[2];
        buttons[0] = new TextButton("Reset to Def.", super.getSkins()
                .getButtonStyle());
        buttons[1] = new TextButton("Back", super.getSkins().getButtonStyle());

        buttons[0].addListener(new ResetOptionsListener(this));
        buttons[1].addListener(new OptionsBackListener(this));
        sliders[0].addListener(new SoundSliderListener(this));
        sliders[1].addListener(new AnimationSliderListener(this));
        sliders[2].addListener(new AntiAliasSliderListener(this));

        labels[0].setAlignment(Align.center);
        labels[1].setAlignment(Align.left);
        labels[2].setAlignment(Align.left);
        labels[3].setAlignment(Align.left);
        labels[4].setAlignment(Align.right);
        labels[5].setAlignment(Align.right);

        for (int i = 0; i < labels.length; i++) {
            // With zero width, the alignment set above decides on which side of x the text falls:
            // centred on it, starting at it, or ending at it.
            labels[i].setWidth(0f);
            super.getStage().addActor(labels[i]);
        }

        for (int i = 0; i < sliders.length; i++) {
            super.getStage().addActor(sliders[i]);
        }

        for (int i = 0; i < buttons.length; i++) {
            super.getStage().addActor(buttons[i]);
        }

        // Needs the labels and sliders built above, since it writes into labels[4], labels[5] and
        // all three sliders.
        refreshValues();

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

        for (int i = 0; i < sliders.length; i++) {
            // Sliders use half the buttons' margin, PADDING * 0.5 on each side, so they run wider
            // than the buttons.
            sliders[i].setX(BaseScreen.PADDING * 0.5f);
            sliders[i].setY(SLIDER_Y[i]);
            sliders[i].setWidth(super.getViewport().getCamera().viewportWidth - BaseScreen.PADDING
                    * 0.5f * 2);
            sliders[i].setHeight(48f);
            sliders[i].setStyle(super.getSkins().getSliderStyle());
        }

        // The title is centred on the camera's x, which works with the zero width and centre
        // alignment set in the constructor.
        labels[0].setX(super.getViewport().getCamera().position.x);
        labels[1].setX(BaseScreen.PADDING * 0.5f);
        labels[2].setX(BaseScreen.PADDING * 0.5f);
        labels[3].setX(BaseScreen.PADDING * 0.5f);
        // Right-aligned value labels end half a PADDING from the right edge, which is where the
        // sliders also end.
        labels[4].setX(super.getViewport().getCamera().viewportWidth - BaseScreen.PADDING
                * 0.5f);
        labels[5].setX(super.getViewport().getCamera().viewportWidth - BaseScreen.PADDING
                * 0.5f);

        for (int i = 0; i < labels.length; i++) {
            if (i == 0) {
                labels[i].setStyle(super.getSkins().getTitleStyle());
            } else {
                labels[i].setStyle(super.getSkins().getTitleStyle());
            }
            labels[i].setY(LABEL_Y[i]);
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
            // Saves like the Back button.
            LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
            LineTerminatorGame.getSettings().save();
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

    public void refreshValues() {
        OptionsStore settings = LineTerminatorGame.getSettings();

        // The cast drops the fraction, so a volume of 0.975 shows 97%.
        labels[4].setText((int) (settings.getVolume() * 100) + "%");
        labels[5].setText(LineTerminatorGame.getFormatter()
                .format(settings.getAaAmount(), 1, 2));
        sliders[0].setValue(settings.getVolume());
        // Inverted, so a stored fade duration of 0.25 puts the slider at 0.75.
        sliders[1].setValue(1f - settings.getFadeDuration());
        sliders[2].setValue(settings.getAaAmount());
    }
}
