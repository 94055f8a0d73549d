package me.telbevia.lineterminator.menu;

import com.badlogic.gdx.e.a.b.b;
import com.badlogic.gdx.e.a.b.c;
import com.badlogic.gdx.e.a.b_2;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class ResumeListener extends b {
    final PauseMenuStage menu;

    ResumeListener(PauseMenuStage pauseMenuStage) {
        this.menu = pauseMenuStage;
    }

    @Override
    public void a(c event, b_2 actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);

        // The game is unpaused only by ResumeAction, passed as the animation callback, so the
        // board gets no input until then.
        this.menu.animateOut(new ResumeAction(this), true);
    }
}
