/*
 * Copies the anti-aliasing slider's value into the shared settings and has the options screen
 * reread them, so its numeric label follows the slider.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;

class AntiAliasSliderListener extends ChangeListener {
    final OptionsScreen screen;

    AntiAliasSliderListener(OptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        Slider slider = (Slider) actor;
        // Stored as is, so the setting keeps the slider's 0 to 3 range.
        LineTerminatorGame.getSettings().setAaAmount(slider.getValue());
        screen.refreshValues();
    }
}
