package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

/**
 * Click handler on the Online button. It plays the select sound and opens the leaderboards without
 * a screen transition.
 */
class OnlineListener extends com.badlogic.gdx.e.a.b.b {
	final HighScoresScreen screen;

	OnlineListener(final HighScoresScreen screen) {
		this.screen = screen;
	}

	@Override
	public void a(final com.badlogic.gdx.e.a.b.c event, final b_2 actor) {
		LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);
		LineTerminatorGame.getServices().showLeaderboards();
	}
}
