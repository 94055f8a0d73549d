/*
 * Shows a menu of five full-width buttons under a title. Each button is wired to a listener that
 * plays a sound and moves to another screen through transitionTo. The constructor builds the
 * actors and adds them to the stage. The first resize lays them out at fixed world heights and
 * then starts the entry animation once. updateStage sends Escape or the platform back key to the
 * main menu, as the Back button does.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.screen.BaseScreen;

public class SubmenuScreen extends BaseScreen {

    /**
     * Button y by index: with height 144 and a 192 step, each gap between buttons is 48 units, and
     * the last button sits 96 above the bottom of the world.
     */
    public static final float[] MENU_Y_POSITIONS = {864.0F, 672.0F, 480.0F, 288.0F, 96.0F};
    
    private Label titleLabel;
    
    private TextButton[] menuButtons;
    
    private boolean layoutPending;
    
    public SubmenuScreen() {
        super();
        titleLabel = new Label("Submenu", super.getSkins().getTitleStyle());
        menuButtons = new TextButton[] {new TextButton("Statistics", super.getSkins().getButtonStyle()),
                new TextButton("Rate / Share", super.getSkins().getButtonStyle()),
                new TextButton("Options", super.getSkins().getButtonStyle()),
                new TextButton("About", super.getSkins().getButtonStyle()),
                new TextButton("Back", super.getSkins().getButtonStyle())};
                
        // Listeners are bound by array index, so the order of the button texts above must match
        // these lines.
        menuButtons[0].addListener(new StatisticsButtonListener(this));
        menuButtons[1].addListener(new RateShareButtonListener(this));
        menuButtons[2].addListener(new OptionsButtonListener(this));
        menuButtons[3].addListener(new AboutButtonListener(this));
        menuButtons[4].addListener(new SubmenuBackListener(this));
        titleLabel.setAlignment(Align.center);
        // Zero width with centered alignment makes the title's x its center, which resize sets to
        // the camera center.
        titleLabel.setWidth(0.0F);
        super.getStage().addActor(titleLabel);
        for (int i = 0; i < menuButtons.length; i++) {
            super.getStage().addActor(menuButtons[i]);
        }
        layoutPending = true;
    }
    
    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        titleLabel.setX(super.getViewport().getCamera().position.x);
        titleLabel.setY(1072.0F);
        titleLabel.setStyle(super.getSkins().getTitleStyle());
        for (int i = 0; i < menuButtons.length; i++) {
            menuButtons[i].setX(PADDING);
            menuButtons[i].setY(MENU_Y_POSITIONS[i]);
            menuButtons[i].setWidth(super.getViewport().getCamera().viewportWidth - PADDING * 2.0F);
            menuButtons[i].setHeight(144.0F);
            menuButtons[i].setStyle(super.getSkins().getButtonStyle());
        }
        // animateIn takes the layout just set as its end states, so it must come after it; the
        // flag keeps resizes from replaying the entry.
        if (layoutPending) {
            animateIn();
            layoutPending = false;
        }
    }
    
    @Override
    public void updateStage(float delta) {
        super.updateStage(delta);
        if (Gdx.input.isKeyPressed(Keys.ESCAPE) || Gdx.input.isKeyPressed(Keys.BACK)) {
            LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
            transitionTo(new MainMenuScreen());
        }
    }
    
    @Override
    public void renderStage(float delta) {
        super.renderStage(delta);
    }
    
    @Override
    public void dispose() {
        super.dispose();
    }
}
