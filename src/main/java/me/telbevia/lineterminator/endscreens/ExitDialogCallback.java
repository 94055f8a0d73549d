package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.Gdx;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ExitDialogCallback implements TweenCallback {
    final MainMenuScreen screen;

    ExitDialogCallback(MainMenuScreen screen) {
        this.screen = screen;
    }

    /**
     * Neither type nor source is read, so every callback runs the same call.
     */
    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Gdx.app.exit();
    }
}
