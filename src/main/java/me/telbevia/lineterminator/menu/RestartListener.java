package me.telbevia.lineterminator.menu;

import com.badlogic.gdx.e.a.b.b;
import com.badlogic.gdx.e.a.b.c;
import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class RestartListener extends b {
    final PauseMenuStage menu;

    RestartListener(PauseMenuStage pauseMenuStage) {
        this.menu = pauseMenuStage;
    }

    @Override
    public void a(c event, b_2 actor) {
        // Plays MENU_VALIDATE rather than the MENU_SELECT used by resume, then closes with the
        // panel fading before RetryAction runs.
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_VALIDATE);

        this.menu.animateOut(new RetryAction(this), true);
    }
}
