/*
 * Plays the select sound and moves from the main menu to a high-scores screen when its button is
 * pressed.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class HighScoresButtonListener extends ChangeListener {
    final MainMenuScreen screen;

    HighScoresButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);
        // A new instance is built on each press rather than kept between visits.
        screen.transitionTo(new HighScoresScreen());
    }
}
