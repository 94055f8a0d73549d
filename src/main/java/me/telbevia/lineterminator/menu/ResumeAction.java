package me.telbevia.lineterminator.menu;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import me.telbevia.lineterminator.LineTerminatorGame;

class ResumeAction implements TweenCallback {
    final ResumeListener listener;

    ResumeAction(ResumeListener resumeListener) {
        this.listener = resumeListener;
    }

    /**
     * Assumes the game's getScreen() returns a GameScreen; anything else throws ClassCastException. Both
     * arguments are ignored.
     */
    @Override
    public void onEvent(int type, BaseTween<?> source) {
        ((GameScreen) LineTerminatorGame.getInstance().getScreen()).setPaused(false);
    }
}
