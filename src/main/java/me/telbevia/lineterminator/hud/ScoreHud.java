/*
 * Draws the top HUD strip, a shaded band 5% of the screen height holding the run's score on the
 * left and its hit count, labelled as move count, on the right. The dispose, handleInput and
 * resize methods do nothing.
 */
package me.telbevia.lineterminator.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.menu.GameScreen;
import me.telbevia.lineterminator.score.ScoreRun;

public class ScoreHud {

    public static final Color SHADE = new Color(0.0F, 0.0F, 0.0F, 0.5F);
    public static final Color WHITE = new Color(1.0F, 1.0F, 1.0F, 1.0F);

    GlyphLayout scoreLabel;
    GlyphLayout moveLabel;

    public ScoreHud() {
        scoreLabel = new GlyphLayout();
        moveLabel = new GlyphLayout();
    }

    public void dispose() {
    }

    public void handleInput(float deltaTime) {
    }

    public void resize(int viewWidth, int viewHeight) {
    }

    public void render(float deltaTime) {
        GameScreen screen = (GameScreen) LineTerminatorGame.getInstance().getScreen();
        ScoreRun scoreRun = screen.getScoreRun();
        SpriteBatch batch = LineTerminatorGame.getBatch();
        BitmapFont font = LineTerminatorGame.getUiLayer().getFont();
        com.badlogic.gdx.graphics.Texture pixel = LineTerminatorGame.getRenderTarget().getPixel();
        int totalWidth = Gdx.graphics.getWidth();
        int totalHeight = Gdx.graphics.getHeight();
        // For height 800 the strip is 40 pixels tall and the labels sit 10 pixels in from the
        // sides.
        float stripHeight = totalHeight * 0.05F;
        float outerMargin = totalHeight * 0.0125F;
        scoreLabel.setText(font, "score: " + scoreRun.getScore());
        moveLabel.setText(font, "move count: " + scoreRun.getHitCount());
        batch.setColor(SHADE);
        batch.draw(pixel, 0.0F, totalHeight - stripHeight, totalWidth, stripHeight);
        font.setColor(WHITE);
        // Half the text height is added to the strip's middle line so each label is vertically
        // centred in it.
        font.draw(batch, scoreLabel, outerMargin, totalHeight - 0.5F * stripHeight + scoreLabel.height * 0.5F);
        // Right-aligned by subtracting the label's measured width, which setText above fills in.
        font.draw(batch, moveLabel, totalWidth - moveLabel.width - outerMargin, totalHeight - 0.5F * stripHeight + moveLabel.height * 0.5F);
    }
}
