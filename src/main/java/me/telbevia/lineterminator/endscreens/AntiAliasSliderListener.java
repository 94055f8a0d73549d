package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;

class AntiAliasSliderListener extends com.badlogic.gdx.e.a.b.b {
    final OptionsScreen screen;

    AntiAliasSliderListener(OptionsScreen screen) {
        this.screen = screen;
    }

    /**
     * Writes the slider value unchanged. refreshValues then formats it into labels[5].
     */
    @Override
    public void a(com.badlogic.gdx.e.a.b.c event, b_2 actor) {
        com.badlogic.gdx.e.a.a.l slider = (com.badlogic.gdx.e.a.a.l) actor;
        LineTerminatorGame.getSettings().setSoundVolume(slider.z());
        screen.refreshValues();
    }
}
