/*
 * On a change event from the Resume button, plays the select sound and starts the pause menu's
 * exit with the panel fading. When that timeline completes, ResumeAction unpauses the current
 * GameScreen.
 */
package me.telbevia.lineterminator.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class ResumeListener extends ChangeListener {
    final PauseMenuStage menu;

    ResumeListener(PauseMenuStage pauseMenuStage) {
        this.menu = pauseMenuStage;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);

        this.menu.animateOut(new ResumeAction(this), true);
    }
}
