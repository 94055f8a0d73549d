package me.telbevia.lineterminator.hud;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.h;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.menu.GameScreen;
import me.telbevia.lineterminator.score.ScoreRun;

/**
 * Draws the score and the move count in a shaded strip 5% of the screen height tall, at the y =
 * totalHeight edge.
 */
public class ScoreHud {

    public static final b SHADE = new b(0.0F, 0.0F, 0.0F, 0.5F);
    public static final b WHITE = new b(1.0F, 1.0F, 1.0F, 1.0F);

    f scoreLabel;
    f moveLabel;

    public ScoreHud() {
        scoreLabel = new f();
        moveLabel = new f();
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
        m batch = LineTerminatorGame.getBatch();
        com.badlogic.gdx.graphics.g2d.b cache = LineTerminatorGame.getUiLayer().getFont();
        com.badlogic.gdx.graphics.Texture pixel = LineTerminatorGame.getBoardView().getFrameBuffer();
        int totalWidth = h.b.a();
        int totalHeight = h.b.b();
        // At height 800 the strip is 40 and the margin 10. Score is left-aligned, move count
        // right-aligned, both centred in the strip.
        float simpleAscent = totalHeight * 0.05F;
        float outerMargin = totalHeight * 0.0125F;
        scoreLabel.a(cache, "score: " + board.getScore());
        moveLabel.a(cache, "move count: " + board.getHitCount());
        batch.a(SHADE);
        batch.a(pixel, 0.0F, totalHeight - simpleAscent, totalWidth, simpleAscent);
        cache.a(WHITE);
        cache.a(batch, scoreLabel, outerMargin, totalHeight - 0.5F * simpleAscent + scoreLabel.height * 0.5F);
        cache.a(batch, moveLabel, totalWidth - moveLabel.width - outerMargin, totalHeight - 0.5F * simpleAscent + moveLabel.height * 0.5F);
    }
}
