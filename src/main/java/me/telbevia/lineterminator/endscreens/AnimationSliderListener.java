/*
 * Writes the animation slider's position into the shared settings as a fade duration, then has the
 * options screen reread every value.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;

class AnimationSliderListener extends ChangeListener {
    final OptionsScreen screen;

    AnimationSliderListener(OptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        Slider slider = (Slider) actor;
        // Inverted so the right end means faster: a slider value of 0.9 stores a fade duration of
        // 0.1.
        LineTerminatorGame.getSettings().setFadeDuration(1f - slider.getValue());
        screen.refreshValues();
    }
}
