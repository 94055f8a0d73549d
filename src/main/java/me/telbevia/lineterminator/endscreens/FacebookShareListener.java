/*
 * Handles a change event from a share button on the rate screen: it plays the menu-select sound
 * and asks the platform to open a fixed share address for the game, while the current screen stays
 * as it is.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;

class FacebookShareListener extends ChangeListener {
        
    final RateScreen screen;
        
    FacebookShareListener(RateScreen screen) {
        this.screen = screen;
    }
        
    @Override
    public void changed(ChangeEvent event, Actor actor) {
        LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);
        Gdx.net.openURI("https://www.facebook.com/sharer/sharer.php?u=http://www.indiedb.com/games/line-terminator");
    }
}
