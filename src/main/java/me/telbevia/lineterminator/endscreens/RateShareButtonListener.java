/*
 * Handles the submenu's Rate / Share button: it plays the menu-select sound, then has the submenu
 * animate its actors out and switch to a freshly built rate screen once that animation ends.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class RateShareButtonListener extends ChangeListener {
    
    final SubmenuScreen screen;
    
    RateShareButtonListener(SubmenuScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);
        screen.transitionTo(new RateScreen());
    }
}
