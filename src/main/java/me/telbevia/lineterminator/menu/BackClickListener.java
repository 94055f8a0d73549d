package me.telbevia.lineterminator.menu;

import com.badlogic.gdx.e.a.b.b;
import com.badlogic.gdx.e.a.b.c;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class BackClickListener extends b {

    final PauseMenuStage menu;

    BackClickListener(PauseMenuStage menu) {
        this.menu = menu;
    }

    /**
     * Plays the back sound first. The main menu is only opened by StartGameAction, after the menu
     * animation completes.
     */
    @Override
    public void a(c event, com.badlogic.gdx.e.a.b_2 actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
        menu.animateOut(new StartGameAction(this), false);
    }
}
