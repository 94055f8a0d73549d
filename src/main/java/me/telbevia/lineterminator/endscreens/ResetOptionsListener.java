package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class ResetOptionsListener extends com.badlogic.gdx.e.a.b.b {
    final OptionsScreen screen;

    ResetOptionsListener(OptionsScreen screen) {
        this.screen = screen;
    }

    /**
     * The reset must come before refreshValues, or the screen would keep showing the old values.
     */
    @Override
    public void a(com.badlogic.gdx.e.a.b.c event, b_2 actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_VALIDATE);
        LineTerminatorGame.getSettings().resetDefaults();
        screen.refreshValues();
    }
}
