package me.telbevia.lineterminator.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.menu.GameScreen;
import me.telbevia.lineterminator.score.ScoreRun;

/**
 * Draws the score and the move count in a shaded strip 5% of the screen height tall, at the y =
 * totalHeight edge.
 */
public class ScoreHud {

    public static final Color SHADE = new Color(0.0F, 0.0F, 0.0F, 0.5F);
    public static final Color WHITE = new Color(1.0F, 1.0F, 1.0F, 1.0F);

    GlyphLayout scoreLabel;
    GlyphLayout moveLabel;

    public ScoreHud() {
        scoreLabel = new GlyphLayout();
        moveLabel = new GlyphLayout();
    }

    /**
     * Nothing to release, handle or rebuild. All layout is computed in render from the current
     * screen size.
     */
    public void dispose() {
    }

    public void handleInput(float deltaTime) {
    }

    public void resize(int viewWidth, int viewHeight) {
    }

    public void render(float deltaTime) {
        GameScreen screen = (GameScreen) LineTerminatorGame.getInstance().getScreen();
        ScoreRun board = screen.getBoard();
        SpriteBatch batch = LineTerminatorGame.getBatch();
        BitmapFont cache = LineTerminatorGame.getUiLayer().getFont();
        com.badlogic.gdx.graphics.Texture pixel = LineTerminatorGame.getBoardView().getFrameBuffer();
        int totalWidth = Gdx.graphics.getWidth();
        int totalHeight = Gdx.graphics.getHeight();
        // At height 800 the strip is 40 and the margin 10. Score is left-aligned, move count
        // right-aligned, both centred in the strip.
        float simpleAscent = totalHeight * 0.05F;
        float outerMargin = totalHeight * 0.0125F;
        scoreLabel.setText(cache, "score: " + board.getScore());
        moveLabel.setText(cache, "move count: " + board.getHitCount());
        batch.setColor(SHADE);
        batch.draw(pixel, 0.0F, totalHeight - simpleAscent, totalWidth, simpleAscent);
        cache.setColor(WHITE);
        cache.draw(batch, scoreLabel, outerMargin, totalHeight - 0.5F * simpleAscent + scoreLabel.height * 0.5F);
        cache.draw(batch, moveLabel, totalWidth - moveLabel.width - outerMargin, totalHeight - 0.5F * simpleAscent + moveLabel.height * 0.5F);
    }
}
