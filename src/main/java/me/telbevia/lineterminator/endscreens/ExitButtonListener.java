package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class ExitButtonListener extends com.badlogic.gdx.e.a.b.b {
    final MainMenuScreen screen;

    ExitButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    /**
     * Nothing happens directly here. The dialog's callback makes the final call, whatever the
     * answer.
     */
    @Override
    public void a(com.badlogic.gdx.e.a.b.c event, b_2 actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
        screen.animateOut(new ExitConfirmCallback(this));
    }
}
