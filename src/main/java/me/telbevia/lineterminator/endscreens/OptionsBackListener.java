/*
 * Leaves the options screen for a new submenu screen when Back is pressed, after playing the back
 * sound and saving the settings.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class OptionsBackListener extends ChangeListener {
    final OptionsScreen screen;

    OptionsBackListener(OptionsScreen screen) {
        this.screen = screen;
    }

    /**
     * Saves before the transition, as the escape and back keys do.
     */
    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
        // Ordered before transitionTo so the values are saved before the next screen is created.
        LineTerminatorGame.getSettings().save();
        screen.transitionTo(new SubmenuScreen());
    }
}
