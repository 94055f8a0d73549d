/*
 * Shows saved play statistics: a title and three caption and value pairs at fixed world heights,
 * above a full-width back button. The constructor loads the statistics, resetting the model if
 * loading fails, and writes the formatted values into the value rows a single time; nothing
 * refreshes them later. The first resize places every actor and then runs the entry animation,
 * which tweens toward those positions. Escape or the platform back key returns to the submenu, as
 * the back button does.
 */
package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.score.Statistics;
import me.telbevia.lineterminator.screen.BaseScreen;

public class StatisticsScreen extends BaseScreen {

    /**
     * One world y per entry of statRows, by index; the values at rows 2, 4 and 6 sit under the
     * captions at rows 1, 3 and 5.
     */
    public static final float[] ROW_Y_POSITIONS = {1104.0F, 976.0F, 880.0F, 736.0F, 640.0F, 496.0F, 400.0F};
    
    private Statistics statisticsModel;
    
    private Label[] statRows;
    
    private TextButton backButton;
    
    private boolean layoutPending;
    
    public StatisticsScreen() {
        super();
        statisticsModel = new Statistics();
        statRows = new Label[] {new Label("Statistics", super.getSkins().getTitleStyle()),
                new Label("Time Played:", super.getSkins().getTextStyle()),
                new Label("0 h, 0 min", super.getSkins().getTextStyle()),
                new Label("Moves Made:", super.getSkins().getTextStyle()),
                new Label("0", super.getSkins().getTextStyle()),
                new Label("Lines Terminated:", super.getSkins().getTextStyle()),
                new Label("0", super.getSkins().getTextStyle())};
                
        backButton = new TextButton("Back", super.getSkins().getButtonStyle());
        backButton.addListener(new StatisticsBackListener(this));
        for (int i = 0; i < statRows.length; i++) {
            statRows[i].setWidth(0.0F);
            statRows[i].setAlignment(Align.center);
            super.getStage().addActor(statRows[i]);
        }
        super.getStage().addActor(backButton);
        // When load reports failure, the model is reset so that the getters below still return
        // defined values.
        if (!statisticsModel.load()) {
            statisticsModel.reset();
        }
        // Play time is in milliseconds, and integer division drops partial minutes: 5,430,000 ms
        // gives 90 min, which the next lines show as 1 h, 30 min.
        long totalMinutes = statisticsModel.getPlayTime() / 60000;
        int hours = (int) (totalMinutes / 60);
        int minutes = (int) (totalMinutes % 60);
        statRows[2].setText(hours + " h, " + minutes + " min");
        statRows[4].setText(Integer.toString(statisticsModel.getMovesMade()));
        statRows[6].setText(Integer.toString(statisticsModel.getLinesTerminated()));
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
        for (int i = 0; i < statRows.length; i++) {
            if (i == 0) {
                statRows[i].setStyle(super.getSkins().getTitleStyle());
            } else {
                statRows[i].setStyle(super.getSkins().getTextStyle());
            }
            statRows[i].setX(super.getViewport().getCamera().position.x);
            statRows[i].setY(ROW_Y_POSITIONS[i]);
        }
        // Runs after the layout above because animateIn takes those positions as its end targets;
        // later resizes only re-place the actors.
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
