package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class SubmenuButtonListener extends com.badlogic.gdx.e.a.b.b {
    final MainMenuScreen screen;

    SubmenuButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    /**
     * Plays MENU_SELECT first, then builds a new SubmenuScreen on every press.
     */
    @Override
    public void a(com.badlogic.gdx.e.a.b.c event, b_2 actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);
        screen.transitionTo(new SubmenuScreen());
    }
}
