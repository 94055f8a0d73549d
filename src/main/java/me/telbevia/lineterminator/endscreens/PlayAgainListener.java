package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.menu.GameScreen;

/**
 * Click handler on the Play Again button. It plays the validate sound, then leaves the game over
 * screen for a new GameScreen.
 */
class PlayAgainListener extends com.badlogic.gdx.e.a.b.b {
	final GameOverScreen screen;

	PlayAgainListener(final GameOverScreen screen) {
		this.screen = screen;
	}

	@Override
	public void a(final com.badlogic.gdx.e.a.b.c event, final b_2 actor) {
		LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_VALIDATE);
		this.screen.transitionTo(new GameScreen());
	}
}
