/*
 * Handles a change event on an AboutScreen control by playing the menu-back sound and
 * transitioning that screen to a newly created SubmenuScreen.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class MainMenuListener extends ChangeListener {
	/**
	 * Screen whose transition is started; set by the constructor.
	 */
	final AboutScreen screen;

	MainMenuListener(final AboutScreen screen) {
		this.screen = screen;
	}

	@Override
	public void changed(final ChangeEvent event, final Actor actor) {
		LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
		this.screen.transitionTo(new SubmenuScreen());
	}
}
