/*
 * Handles the main menu's submenu button by playing the select sound and transitioning to a new
 * SubmenuScreen.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class SubmenuButtonListener extends ChangeListener {
    final MainMenuScreen screen;

    SubmenuButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);
        // SubmenuScreen is also where the options and rate screens lead back to.
        screen.transitionTo(new SubmenuScreen());
    }
}
