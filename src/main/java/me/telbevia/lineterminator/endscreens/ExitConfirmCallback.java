package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.Gdx;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ExitConfirmCallback implements TweenCallback {
    final ExitButtonListener listener;

    ExitConfirmCallback(ExitButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Neither type nor source is read, so every callback runs the same call.
     */
    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Gdx.app.exit();
    }
}
