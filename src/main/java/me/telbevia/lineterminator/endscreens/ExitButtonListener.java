/*
 * Handles the main menu's Exit button: plays the back sound, then starts the screen's
 * out-animation with a callback that quits the app.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class ExitButtonListener extends ChangeListener {
    final MainMenuScreen screen;

    ExitButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
        // Quitting is left to the callback, so the app ends only when its onEvent runs, not during
        // this handler.
        screen.animateOut(new ExitConfirmCallback(this));
    }
}
