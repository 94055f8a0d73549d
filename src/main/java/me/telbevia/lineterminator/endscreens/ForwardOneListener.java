/*
 * Switches the high-scores screen to its best-scores view when the attached button changes; no
 * sound plays and no screen transition happens.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

class ForwardOneListener extends ChangeListener {
    final HighScoresScreen screen;

    ForwardOneListener(HighScoresScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        screen.showBestScores();
    }
}
