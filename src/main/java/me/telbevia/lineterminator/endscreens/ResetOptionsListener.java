/*
 * Restores the default settings when the reset button is pressed and makes the options screen show
 * them, after playing the validate sound.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class ResetOptionsListener extends ChangeListener {
    final OptionsScreen screen;

    ResetOptionsListener(OptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_VALIDATE);
        LineTerminatorGame.getSettings().resetDefaults();
        // Without this the sliders and labels keep showing the old values.
        screen.refreshValues();
    }
}
