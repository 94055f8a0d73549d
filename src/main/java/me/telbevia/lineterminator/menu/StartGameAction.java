package me.telbevia.lineterminator.menu;

import anim.core.Animation;
import anim.core.AnimationCallback;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.endscreens.MainMenuScreen;

class StartGameAction implements AnimationCallback {

    final BackClickListener listener;

    StartGameAction(BackClickListener listener) {
        this.listener = listener;
    }

    /**
     * Runs once the menu animation ends. The old screen is disposed before the fresh main menu
     * replaces it.
     */
    @Override
    public void onEvent(int option, Animation dialog) {
        LineTerminatorGame.getInstance().getScreen().dispose();
        LineTerminatorGame.getInstance().setScreen(new MainMenuScreen());
    }
}
