package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.menu.GameScreen;

class PlayButtonListener extends com.badlogic.gdx.e.a.b.b {
    final MainMenuScreen screen;

    PlayButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    /**
     * Plays MENU_VALIDATE, not the MENU_SELECT used by the other menu buttons, and builds a fresh
     * GameScreen on each press.
     */
    @Override
    public void a(com.badlogic.gdx.e.a.b.c event, b_2 actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_VALIDATE);
        screen.transitionTo(new GameScreen());
    }
}
