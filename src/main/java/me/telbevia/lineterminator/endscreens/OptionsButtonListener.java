/*
 * Handles the submenu's Options button: it plays the menu-select sound, then has the submenu
 * animate its actors out and switch to a freshly built options screen once that animation ends.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class OptionsButtonListener extends ChangeListener {
    
    final SubmenuScreen screen;
    
    OptionsButtonListener(SubmenuScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);
        screen.transitionTo(new OptionsScreen());
    }
}
