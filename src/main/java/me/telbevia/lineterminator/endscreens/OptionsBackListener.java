package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class OptionsBackListener extends com.badlogic.gdx.e.a.b.b {
    final OptionsScreen screen;

    OptionsBackListener(OptionsScreen screen) {
        this.screen = screen;
    }

    /**
     * Saves before the transition, as the escape and back keys do.
     */
    @Override
    public void a(com.badlogic.gdx.e.a.b.c event, b_2 actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
        LineTerminatorGame.getSettings().save();
        screen.transitionTo(new SubmenuScreen());
    }
}
