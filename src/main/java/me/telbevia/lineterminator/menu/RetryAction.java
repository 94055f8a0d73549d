/*
 * Tween callback that unpauses the current game screen and then resets it; the active screen has
 * to be a GameScreen for the cast to succeed.
 */
package me.telbevia.lineterminator.menu;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import me.telbevia.lineterminator.LineTerminatorGame;

class RetryAction implements TweenCallback {

    final RestartListener listener;

    RetryAction(RestartListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        GameScreen game = (GameScreen) LineTerminatorGame.getInstance().getScreen();
        game.setPaused(false);
        game.reset();
    }
}
