package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.Gdx;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ExitConfirmCallback implements TweenCallback {
    final ExitButtonListener button;

    ExitConfirmCallback(ExitButtonListener button) {
        this.button = button;
    }

    /**
     * Neither code nor result is read, so every callback runs the same call.
     */
    @Override
    public void onEvent(int code, BaseTween<?> result) {
        Gdx.app.exit();
    }
}
