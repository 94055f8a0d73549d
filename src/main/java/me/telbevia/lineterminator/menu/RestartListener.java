/*
 * On a change event from the Restart button, plays the validate sound and starts the pause menu's
 * exit animation with the panel fading, using a RetryAction built around this listener as the
 * callback.
 */
package me.telbevia.lineterminator.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class RestartListener extends ChangeListener {
    final PauseMenuStage menu;

    RestartListener(PauseMenuStage pauseMenuStage) {
        this.menu = pauseMenuStage;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_VALIDATE);

        this.menu.animateOut(new RetryAction(this), true);
    }
}
