package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class RateButtonListener extends com.badlogic.gdx.e.a.b.b {
    final RateScreen screen;

    RateButtonListener(RateScreen screen) {
        this.screen = screen;
    }

    /**
     * Opens the store page for the current platform. This branch mirrors storeName in RateScreen,
     * so keep both checks in step.
     */
    @Override
    public void a(com.badlogic.gdx.e.a.b.c event, b_2 actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);

        // Every platform other than Android takes the second address.
        if (com.badlogic.gdx.h.a.c() == com.badlogic.gdx.b_2.Android) {
            com.badlogic.gdx.h.f.a(
                    "https://play.google.com/store/apps/details?id=YOUR_PLAY_APP_ID");
        } else {
            com.badlogic.gdx.h.f.a("http://www.indiedb.com/games/line-terminator");
        }
    }
}
