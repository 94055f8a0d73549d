/*
 * Tween callback that unpauses the current game screen when it fires; the active screen has to be
 * a GameScreen, as the cast requires.
 */
package me.telbevia.lineterminator.menu;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import me.telbevia.lineterminator.LineTerminatorGame;

class HideOverlayAction implements TweenCallback {

    final PauseMenuStage menu;

    HideOverlayAction(PauseMenuStage menu) {
        this.menu = menu;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        GameScreen game = (GameScreen) LineTerminatorGame.getInstance().getScreen();
        game.setPaused(false);
    }
}
