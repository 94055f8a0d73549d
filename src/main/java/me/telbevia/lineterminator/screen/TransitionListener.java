package me.telbevia.lineterminator.screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Screen;

import me.telbevia.lineterminator.LineTerminatorGame;

/**
 * Ignores type and source: any call disposes whatever screen the game currently holds, read before
 * setScreen replaces it with nextScreen.
 */
class TransitionListener implements TweenCallback {
    
    final BaseScreen screen;
    
    private final Screen nextScreen;
    
    TransitionListener(BaseScreen screen, Screen nextScreen) {
        this.screen = screen;
        this.nextScreen = nextScreen;
    }
    
    @Override
    public void onEvent(int type, BaseTween<?> source) {
        LineTerminatorGame.getInstance().getScreen().dispose();
        LineTerminatorGame.getInstance().setScreen(nextScreen);
    }
}
