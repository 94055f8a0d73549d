/*
 * Tween callback that disposes the current screen and then installs a new main menu screen;
 * disposing first matters because after setScreen the current screen is the menu.
 */
package me.telbevia.lineterminator.menu;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.endscreens.MainMenuScreen;

class StartGameAction implements TweenCallback {

    final BackClickListener listener;

    StartGameAction(BackClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        LineTerminatorGame.getInstance().getScreen().dispose();
        LineTerminatorGame.getInstance().setScreen(new MainMenuScreen());
    }
}
