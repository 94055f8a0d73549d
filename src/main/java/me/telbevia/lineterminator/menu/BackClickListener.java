/*
 * Plays the back sound when the pause menu's back control fires, then has the menu animate out
 * with a StartGameAction that replaces the game with the main menu.
 */
package me.telbevia.lineterminator.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class BackClickListener extends ChangeListener {

    final PauseMenuStage menu;

    BackClickListener(PauseMenuStage menu) {
        this.menu = menu;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
        menu.animateOut(new StartGameAction(this), false);
    }
}
