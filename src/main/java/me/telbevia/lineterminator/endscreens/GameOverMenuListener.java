/*
 * Handles a change event from a GameOverScreen button by playing the menu-back sound and then
 * transitioning that screen to a newly created MainMenuScreen.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class GameOverMenuListener extends ChangeListener {
	/**
	 * Screen whose transition is started; set once by the constructor.
	 */
	final GameOverScreen screen;

	GameOverMenuListener(final GameOverScreen screen) {
		this.screen = screen;
	}

	@Override
	public void changed(final ChangeEvent event, final Actor actor) {
		LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
		this.screen.transitionTo(new MainMenuScreen());
	}
}
