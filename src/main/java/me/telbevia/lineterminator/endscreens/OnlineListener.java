/*
 * Handles the Online button on HighScoresScreen by playing the menu-select sound and asking the
 * game services to show their leaderboards; the current screen stays in place.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class OnlineListener extends ChangeListener {
	/**
	 * Stored by the constructor.
	 */
	final HighScoresScreen screen;

	OnlineListener(final HighScoresScreen screen) {
		this.screen = screen;
	}

	@Override
	public void changed(final ChangeEvent event, final Actor actor) {
		LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);
		LineTerminatorGame.getServices().showLeaderboards();
	}
}
