package me.telbevia.lineterminator.menu;

import a.a.a_2;
import a.a.m;

import me.telbevia.lineterminator.LineTerminatorGame;

class ResumeAction implements m {
    final ResumeListener listener;

    ResumeAction(ResumeListener resumeListener) {
        this.listener = resumeListener;
    }

    /**
     * Assumes the game's f() returns a GameScreen; anything else throws ClassCastException. Both
     * arguments are ignored.
     */
    @Override
    public void a(int type, a_2 source) {
        ((GameScreen) LineTerminatorGame.getInstance().f()).setPaused(false);
    }
}
