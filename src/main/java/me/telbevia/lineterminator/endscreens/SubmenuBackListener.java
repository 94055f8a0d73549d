/*
 * Handles the submenu's Back button: it plays the menu-back sound, then has the submenu animate
 * its actors out and switch to a new main menu screen once the timeline ends.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class SubmenuBackListener extends ChangeListener {
    
    final SubmenuScreen screen;
    
    SubmenuBackListener(SubmenuScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
        screen.transitionTo(new MainMenuScreen());
    }
    
}
