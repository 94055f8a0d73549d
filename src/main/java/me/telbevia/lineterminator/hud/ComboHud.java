/*
 * Draws the bottom HUD strip of the game screen: a bar tracking the multiplier timer, labels for
 * the multiplier and combo progress, and a pause button. rebuildFrame sizes the button and paints
 * its icon once into an offscreen frame buffer; render draws that texture each frame, and
 * handleInput tests taps against the same position and size. rebuildFrame has to run before render
 * or dispose, since both use the buffer it creates.
 */
package me.telbevia.lineterminator.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.menu.GameScreen;
import me.telbevia.lineterminator.score.Multiplier;
import me.telbevia.lineterminator.score.ScoreRun;
import me.telbevia.lineterminator.render.AAShapeRenderer;
import me.telbevia.lineterminator.util.HitTest;

public class ComboHud {

    public static final Color HALF_BLACK = new Color(0.0F, 0.0F, 0.0F, 0.5F);
    public static final Color WHITE = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    public static final Color LIGHT = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    public static final Color DARK = new Color(0.0F, 0.0F, 0.0F, 1.0F);
    public static final Color BUTTON_COLOR = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    public static final Color BUTTON_HIGHLIGHT = new Color(1.0F, 1.0F, 0.0F, 1.0F);

    private GlyphLayout comboLabel;
    private GlyphLayout multiplierLabel;
    private Color fillColor;
    /**
     * Scratch vector reused for every pointer lookup; libGDX's unproject writes the world position
     * into it and returns the same instance.
     */
    private Vector3 touchPoint;
    private Vector2 buttonPosition;
    private Vector2 buttonSize;
    private FrameBuffer frameBuffer;

    public ComboHud() {
        multiplierLabel = new GlyphLayout();
        comboLabel = new GlyphLayout();
        fillColor = new Color();
        touchPoint = new Vector3();
        buttonPosition = new Vector2();
        buttonSize = new Vector2();
    }

    public void dispose() {
        frameBuffer.dispose();
    }

    /**
     * The touch goes through the render target's camera, so it is compared in the same space where render
     * draws the button.
     */
    public void handleInput(float deltaTime) {
        if(Gdx.input.justTouched()) {
            touchPoint.x = Gdx.input.getX();
            touchPoint.y = Gdx.input.getY();
            Vector3 worldPoint = LineTerminatorGame.getRenderTarget().getCamera().unproject(touchPoint);
            if(HitTest.contains(worldPoint.x, worldPoint.y, buttonPosition.x, buttonPosition.y, buttonSize.x, buttonSize.y)) {
                LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);
                GameScreen screen = (GameScreen) LineTerminatorGame.getInstance().getScreen();
                screen.setPaused(true);
            }
        }
    }

    /**
     * Sizes the button from the screen height and repaints its icon. For height 800, outerMargin
     * is 10, the button is 80 - 20 = 60 pixels square and sits 10 pixels in from the right and
     * bottom edges, so it fits inside the 80-pixel strip that render draws.
     */
    public void rebuildFrame(int width, int height) {
        AAShapeRenderer sceneRenderer = LineTerminatorGame.getSceneRenderer();
        // A 1x1 view centred on (0.5, 0.5) lets the icon be drawn in unit coordinates from 0 to 1,
        // whatever the buffer's pixel size.
        OrthographicCamera camera = new OrthographicCamera();
        camera.viewportWidth = 1.0F;
        camera.viewportHeight = 1.0F;
        camera.position.x = 0.5F;
        camera.position.y = 0.5F;
        camera.update();
        float outerMargin = height * 0.0125F;
        buttonSize.x = height * 0.1F - 2.0F * outerMargin;
        buttonSize.y = buttonSize.x;
        int frameSize = (int) Math.ceil(buttonSize.x);
        if(frameBuffer != null) {
            frameBuffer.dispose();
        }
        // The pause button icon is drawn once into an offscreen buffer
        frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, frameSize, frameSize, false);
        frameBuffer.begin();
        // Cleared to fully transparent so only the drawn shapes show when the texture is later
        // drawn over the strip.
        Gdx.gl20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // With both factors set to source alpha, each pixel becomes src*a + dst*a: white (a = 1)
        // over the cleared buffer stays white, while Color.CLEAR (all zero) yields zero, so the
        // rectangles below erase the circle and cut out transparent bars.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        sceneRenderer.setViewSize(frameSize, frameSize);
        sceneRenderer.setCamera(camera);
        sceneRenderer.begin();
        sceneRenderer.setColor(Color.WHITE);
        sceneRenderer.drawCircle(0.5F, 0.5F, 0.5F);
        sceneRenderer.setColor(Color.CLEAR);
        // The values are sevenths of the icon: 0.2857143 = 2/7, 0.5714286 = 4/7, 0.14285715 = 1/7,
        // 0.42857143 = 3/7.
        sceneRenderer.drawRectangle(0.2857143F, 0.2857143F, 0.14285715F, 0.42857143F);
        sceneRenderer.drawRectangle(0.5714286F, 0.2857143F, 0.14285715F, 0.42857143F);
        sceneRenderer.end();
        frameBuffer.end();
        buttonPosition.x = width - outerMargin - buttonSize.x;
        buttonPosition.y = outerMargin;
    }

    /**
     * Each frame reads the current screen's score run, so the active screen has to be a GameScreen
     * for the cast; all sizes scale with the window height.
     */
    public void render(float deltaTime) {
        GameScreen screen = (GameScreen) LineTerminatorGame.getInstance().getScreen();
        ScoreRun scoreRun = screen.getScoreRun();
        SpriteBatch batch = LineTerminatorGame.getBatch();
        BitmapFont font = LineTerminatorGame.getUiLayer().getFont();
        com.badlogic.gdx.graphics.Texture pixel = LineTerminatorGame.getRenderTarget().getPixel();
        touchPoint.x = Gdx.input.getX();
        touchPoint.y = Gdx.input.getY();
        // The pointer is projected every frame, not only on touch, so the button can highlight
        // while hovered.
        Vector3 worldPoint = LineTerminatorGame.getRenderTarget().getCamera().unproject(touchPoint);
        int totalWidth = Gdx.graphics.getWidth();
        int totalHeight = Gdx.graphics.getHeight();
        float stripHeight = 0.1F * totalHeight;
        float outerMargin = totalHeight * 0.0125F;
        float barHeight = totalHeight * 0.025F;
        float innerMargin = totalHeight * 0.00625F;
        // The bar spans the width minus the button's column (stripHeight wide) and two outer
        // margins; for a 480 by 800 window that is 480 - 80 - 20 = 380.
        float barWidth = totalWidth - stripHeight - 2.0F * outerMargin;
        // Ratio of the multiplier timer to its duration; a timer of 1.5 with duration 3 gives 0.5,
        // so the fill covers half the inner bar.
        float multiplierProgress = scoreRun.getMultiplierTimer() / scoreRun.getMultiplier().getDuration();
        float fillWidth = (barWidth - 2.0F * innerMargin) * multiplierProgress;
        // Fill goes from red through yellow to green as the timer fills
        // fillColor is one shared instance, overwritten every frame. Progress 0.75 gives red 0.5
        // and green 1; progress 0.25 gives red 1 and green 0.5.
        if(multiplierProgress >= 0.5F) {
            fillColor.r = 1.0F - (multiplierProgress - 0.5F) * 2.0F;
            fillColor.g = 1.0F;
        } else {
            fillColor.r = 1.0F;
            fillColor.g = multiplierProgress * 2.0F;
        }
        fillColor.b = 0.0F;
        fillColor.a = 1.0F;
        Multiplier multiplier = scoreRun.getMultiplier();
        // At the last multiplier there is no next one, so the combo label shows the current
        // multiplier's threshold instead.
        Multiplier nextMultiplier = multiplier.hasNext() ? multiplier.next() : multiplier;
        multiplierLabel.setText(font, "multiplier: " + multiplier.getLabel());
        comboLabel.setText(font, "combo: " + scoreRun.getPoints() + "/" + nextMultiplier.getThreshold());
        batch.setColor(HALF_BLACK);
        batch.draw(pixel, 0.0F, 0.0F, totalWidth, stripHeight);
        batch.setColor(DARK);
        // The bar is centred at three quarters of the strip height and the labels at one quarter,
        // splitting the strip into two rows.
        batch.draw(pixel, outerMargin, 0.75F * stripHeight - 0.5F * barHeight, barWidth, barHeight);
        batch.setColor(LIGHT);
        batch.draw(pixel, outerMargin + innerMargin, 0.75F * stripHeight - 0.5F * barHeight + innerMargin, barWidth - 2.0F * innerMargin, barHeight - 2.0F * innerMargin);
        batch.setColor(fillColor);
        batch.draw(pixel, outerMargin + innerMargin, 0.75F * stripHeight - 0.5F * barHeight + innerMargin, fillWidth, barHeight - 2.0F * innerMargin);
        // BUTTON_HIGHLIGHT is yellow and the icon is white, so the batch colour alone decides how
        // the button is drawn.
        if(HitTest.contains(worldPoint.x, worldPoint.y, buttonPosition.x, buttonPosition.y, buttonSize.x, buttonSize.y)) {
            batch.setColor(BUTTON_HIGHLIGHT);
        } else {
            batch.setColor(BUTTON_COLOR);
        }
        batch.draw(frameBuffer.getColorBufferTexture(), buttonPosition.x, buttonPosition.y, buttonSize.x, buttonSize.y);
        font.setColor(WHITE);
        font.draw(batch, multiplierLabel, outerMargin, 0.25F * stripHeight + multiplierLabel.height * 0.5F);
        // Right-aligned to end outerMargin before the pause button's column of width stripHeight.
        font.draw(batch, comboLabel, totalWidth - stripHeight - comboLabel.width - outerMargin, 0.25F * stripHeight + comboLabel.height * 0.5F);
    }
}
