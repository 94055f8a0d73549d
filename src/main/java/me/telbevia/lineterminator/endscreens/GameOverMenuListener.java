package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

/**
 * Click handler on the Main Menu button. It plays the back sound and goes to a new MainMenuScreen,
 * the same as the back keys.
 */
class GameOverMenuListener extends com.badlogic.gdx.e.a.b.b {
	final GameOverScreen screen;

	GameOverMenuListener(final GameOverScreen screen) {
		this.screen = screen;
	}

	@Override
	public void a(final com.badlogic.gdx.e.a.b.c event, final b_2 actor) {
		LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
		this.screen.transitionTo(new MainMenuScreen());
	}
}
