/*
 * Starts a game from the main menu: plays the validate sound and transitions to a new GameScreen.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.menu.GameScreen;

class PlayButtonListener extends ChangeListener {
    final MainMenuScreen screen;

    PlayButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_VALIDATE);
        // Each press builds a new GameScreen rather than resuming an earlier one.
        screen.transitionTo(new GameScreen());
    }
}
