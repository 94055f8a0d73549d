package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;

class AnimationSliderListener extends com.badlogic.gdx.e.a.b.b {
    final OptionsScreen screen;

    AnimationSliderListener(OptionsScreen screen) {
        this.screen = screen;
    }

    /**
     * Stores 1 minus the slider value, so a slider at 0.75 writes 0.25. This matches the inversion
     * in refreshValues.
     */
    @Override
    public void a(com.badlogic.gdx.e.a.b.c event, b_2 actor) {
        com.badlogic.gdx.e.a.a.l slider = (com.badlogic.gdx.e.a.a.l) actor;
        LineTerminatorGame.getSettings().setEffectVolume(1f - slider.z());
        screen.refreshValues();
    }
}
