/*
 * Stores the volume slider's value in the shared settings and refreshes the options screen so the
 * percentage label follows.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class SoundSliderListener extends ChangeListener {
    final OptionsScreen screen;

    SoundSliderListener(OptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // Plays on each change event, so dragging the slider repeats it as the value steps.
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);
        Slider slider = (Slider) actor;
        LineTerminatorGame.getSettings().setVolume(slider.getValue());
        screen.refreshValues();
    }
}
