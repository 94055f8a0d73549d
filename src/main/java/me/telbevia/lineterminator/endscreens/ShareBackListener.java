/*
 * Handles the rate screen's back button: it plays the menu-back sound and saves the game settings
 * before leaving, then has the rate screen animate out and switch to a new submenu screen.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class ShareBackListener extends ChangeListener {
    
    final RateScreen screen;
    
    ShareBackListener(RateScreen screen) {
        this.screen = screen;
    }
        
    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
        LineTerminatorGame.getSettings().save();
        screen.transitionTo(new SubmenuScreen());
    }
}
