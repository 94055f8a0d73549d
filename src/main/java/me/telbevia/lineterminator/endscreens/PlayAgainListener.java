/*
 * Handles the Play Again button on GameOverScreen by playing the validate sound and transitioning
 * that screen to a freshly constructed GameScreen, so every replay starts from a new game object.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.menu.GameScreen;

class PlayAgainListener extends ChangeListener {
	/**
	 * Screen whose transition is started; set once by the constructor.
	 */
	final GameOverScreen screen;

	PlayAgainListener(final GameOverScreen screen) {
		this.screen = screen;
	}

	@Override
	public void changed(final ChangeEvent event, final Actor actor) {
		LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_VALIDATE);
		this.screen.transitionTo(new GameScreen());
	}
}
