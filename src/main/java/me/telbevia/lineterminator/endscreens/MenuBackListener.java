package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class MenuBackListener extends com.badlogic.gdx.e.a.b.b {
    final HighScoresScreen screen;

    MenuBackListener(HighScoresScreen screen) {
        this.screen = screen;
    }

    /**
     * Plays the back sound first, then always moves to a newly built MainMenuScreen.
     */
    @Override
    public void a(com.badlogic.gdx.e.a.b.c event, b_2 actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
        screen.transitionTo(new MainMenuScreen());
    }
}
