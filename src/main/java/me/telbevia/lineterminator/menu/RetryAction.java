package me.telbevia.lineterminator.menu;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import me.telbevia.lineterminator.LineTerminatorGame;

class RetryAction implements TweenCallback {

    final RestartListener screen;

    RetryAction(RestartListener screen) {
        this.screen = screen;
    }

    /**
     * Runs after the dialog animation: resets the active GameScreen and unpauses it. The cast
     * fails if another screen is active.
     */
    @Override
    public void onEvent(int option, BaseTween<?> dialog) {
        GameScreen game = (GameScreen) LineTerminatorGame.getInstance().getScreen();
        game.setPaused(false);
        game.reset();
    }
}
