/*
 * Shows a fixed about page: a title row and six text rows at set world heights, plus a full-width
 * back button near the bottom. The constructor builds the actors and adds them to the stage. The
 * first resize places them and then runs the entry animation once, because animateIn tweens toward
 * the positions resize has just set. Escape or the platform back key also leaves for the submenu.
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

public class AboutScreen extends BaseScreen {
    
    /**
     * World y for each row, read by index in step with rows, so both arrays must keep the same
     * length; after the title at 1104, the rows pair up as caption and value.
     */
    public static final float[] ROW_Y_POSITIONS = {1104.0F, 976.0F, 880.0F, 736.0F, 640.0F, 496.0F, 400.0F};
    
    private Label[] rows;
    
    private TextButton backButton;
    
    private boolean layoutPending;
    
    public AboutScreen() {
        super();
        rows = new Label[] {new Label("About", super.getSkins().getTitleStyle()),
                new Label("Game: ", super.getSkins().getTextStyle()),
                new Label("Line Terminator", super.getSkins().getTextStyle()),
                new Label("Version: ", super.getSkins().getTextStyle()),
                new Label("1.0.0", super.getSkins().getTextStyle()),
                new Label("Author:", super.getSkins().getTextStyle()),
                new Label("Jane Doe", super.getSkins().getTextStyle())};
                
        backButton = new TextButton("Back", super.getSkins().getButtonStyle());
        backButton.addListener(new MainMenuListener(this));
        for (int i = 0; i < rows.length; i++) {
            // Zero width with centered alignment makes each label's x act as its center line,
            // which resize sets to the camera's center x.
            rows[i].setWidth(0.0F);
            rows[i].setAlignment(Align.center);
            super.getStage().addActor(rows[i]);
        }
        super.getStage().addActor(backButton);
        layoutPending = true;
    }
    
    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        backButton.setX(PADDING);
        backButton.setY(96.0F);
        backButton.setWidth(super.getViewport().getCamera().viewportWidth - PADDING * 2.0F);
        backButton.setHeight(144.0F);
        backButton.setStyle(super.getSkins().getButtonStyle());
        for (int i = 0; i < rows.length; i++) {
            if (i == 0) {
                rows[i].setStyle(super.getSkins().getTitleStyle());
            } else {
                rows[i].setStyle(super.getSkins().getTextStyle());
            }
            rows[i].setX(super.getViewport().getCamera().position.x);
            rows[i].setY(ROW_Y_POSITIONS[i]);
        }
        // animateIn reads each actor's current x, size and alpha as its end state, so it has to
        // follow the layout above; the flag stops later resizes from replaying the entry.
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
            transitionTo(new SubmenuScreen());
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
