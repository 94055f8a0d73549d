package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class SoundSliderListener extends com.badlogic.gdx.e.a.b.b {
    final OptionsScreen screen;

    SoundSliderListener(OptionsScreen screen) {
        this.screen = screen;
    }

    /**
     * Plays MENU_SELECT on every change, while the other two sliders stay silent. The actor is
     * cast to the slider type, so this listener may be attached only to a slider.
     */
    @Override
    public void a(com.badlogic.gdx.e.a.b.c event, b_2 actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);
        com.badlogic.gdx.e.a.a.l slider = (com.badlogic.gdx.e.a.a.l) actor;
        LineTerminatorGame.getSettings().setMusicVolume(slider.z());
        screen.refreshValues();
    }
}
