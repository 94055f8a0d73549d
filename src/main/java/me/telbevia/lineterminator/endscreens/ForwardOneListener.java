package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.b_2;

class ForwardOneListener extends com.badlogic.gdx.e.a.b.b {
    final HighScoresScreen screen;

    ForwardOneListener(HighScoresScreen screen) {
        this.screen = screen;
    }

    /**
     * Switches the list on this same screen, with no sound and no screen change.
     */
    @Override
    public void a(com.badlogic.gdx.e.a.b.c event, b_2 actor) {
        screen.showBestScores();
    }
}
