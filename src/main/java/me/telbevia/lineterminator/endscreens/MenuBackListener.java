/*
 * Returns from the high-scores screen to a new main menu screen, playing the back sound first.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class MenuBackListener extends ChangeListener {
    final HighScoresScreen screen;

    MenuBackListener(HighScoresScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
        // Constructing MainMenuScreen sets layoutPending again, so the menu's first resize plays
        // its in-animation anew.
        screen.transitionTo(new MainMenuScreen());
    }
}
