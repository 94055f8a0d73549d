package me.telbevia.lineterminator.menu;

import anim.core.Animation;
import anim.core.AnimationCallback;

import me.telbevia.lineterminator.LineTerminatorGame;

class HideOverlayAction implements AnimationCallback {

    final PauseMenuStage menu;

    HideOverlayAction(PauseMenuStage menu) {
        this.menu = menu;
    }

    /**
     * Only unpauses and keeps the board as it is, unlike RetryAction, which also resets it.
     */
    @Override
    public void onEvent(int option, Animation dialog) {
        GameScreen game = (GameScreen) LineTerminatorGame.getInstance().getScreen();
        game.setPaused(false);
    }
}
