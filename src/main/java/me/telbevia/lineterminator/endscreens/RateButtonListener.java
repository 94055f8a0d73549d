/*
 * Opens a store page through Gdx.net when the rate button on the rate screen is pressed, after
 * playing the select sound.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class RateButtonListener extends ChangeListener {
    final RateScreen screen;

    RateButtonListener(RateScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);

        // Uses the same application-type test as RateScreen's store label, so the page opened
        // matches the button's text on Android and elsewhere.
        if (Gdx.app.getType() == ApplicationType.Android) {
            Gdx.net.openURI(
                    "https://play.google.com/store/apps/details?id=YOUR_PLAY_APP_ID");
        } else {
            Gdx.net.openURI("http://www.indiedb.com/games/line-terminator");
        }
    }
}
