package me.telbevia.lineterminator.screen;

import a.a.m;

import com.badlogic.gdx.Screen;

import me.telbevia.lineterminator.LineTerminatorGame;

/**
 * Ignores type and source: any call disposes whatever screen the game currently holds, read before
 * setScreen replaces it with callback.
 */
class TransitionListener implements m {
    
    final BaseScreen screen;
    
    private final Screen callback;
    
    TransitionListener(BaseScreen screen, Screen callback) {
        this.screen = screen;
        this.callback = callback;
    }
    
    @Override
    public void a(int type, a.a.a_2 source) {
        LineTerminatorGame.getInstance().getScreen().dispose();
        LineTerminatorGame.getInstance().setScreen(callback);
    }
}
