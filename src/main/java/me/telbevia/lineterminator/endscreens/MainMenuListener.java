package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

/**
 * Click handler for the AboutScreen. It plays the back sound and then moves to a new
 * SubmenuScreen.
 */
class MainMenuListener extends com.badlogic.gdx.e.a.b.b {
	final AboutScreen screen;

	MainMenuListener(final AboutScreen screen) {
		this.screen = screen;
	}

	@Override
	public void a(final com.badlogic.gdx.e.a.b.c event, final b_2 actor) {
		LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
		this.screen.transitionTo(new SubmenuScreen());
	}
}
