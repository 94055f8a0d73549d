/*
 * Handles the statistics screen's back button: it plays the menu-back sound, then has that screen
 * animate its actors out and replace itself with a new submenu screen when the animation ends.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class StatisticsBackListener extends ChangeListener {
    
    final StatisticsScreen screen;
    
    StatisticsBackListener(StatisticsScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
        screen.transitionTo(new SubmenuScreen());
    }
    
}
