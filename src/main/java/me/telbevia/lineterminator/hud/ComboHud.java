package me.telbevia.lineterminator.hud;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.glutils.d;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.ag;
import com.badlogic.gdx.math.ah;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.menu.GameScreen;
import me.telbevia.lineterminator.score.Multiplier;
import me.telbevia.lineterminator.score.ScoreRun;
import me.telbevia.lineterminator.render.AAShapeRenderer;
import me.telbevia.lineterminator.util.HitTest;

/**
 * Draws the strip along y = 0: the multiplier timer bar, the multiplier and combo labels, and the
 * pause button. rebuildFrame must run before render or dispose, because both use frameBuffer.
 */
public class ComboHud {

    public static final b HALF_BLACK = new b(0.0F, 0.0F, 0.0F, 0.5F);
    public static final b WHITE = new b(1.0F, 1.0F, 1.0F, 1.0F);
    public static final b LIGHT = new b(1.0F, 1.0F, 1.0F, 1.0F);
    public static final b DARK = new b(0.0F, 0.0F, 0.0F, 1.0F);
    public static final b BAR_FILL = new b(1.0F, 1.0F, 1.0F, 1.0F);
    public static final b BAR_HIGHLIGHT = new b(1.0F, 1.0F, 0.0F, 1.0F);

    private f comboLabel;
    private f multiplierLabel;
    private b tintColor;
    private ah touchPoint;
    private ag buttonBounds;
    private ag buttonSize;
    private d frameBuffer;

    public ComboHud() {
        multiplierLabel = new f();
        comboLabel = new f();
        tintColor = new b();
        touchPoint = new ah();
        buttonBounds = new ag();
        buttonSize = new ag();
    }

    public void dispose() {
        frameBuffer.c();
    }

    /**
     * The touch goes through the board camera, so it is compared in the same space where render
     * draws the button.
     */
    public void handleInput(float deltaTime) {
        if(h.d.d()) {
            touchPoint.x = h.d.a();
            touchPoint.y = h.d.b();
            ah worldPoint = (ah) LineTerminatorGame.getBoardView().getCamera().unproject(touchPoint);
            if(HitTest.contains(worldPoint.x, worldPoint.y, buttonBounds.d, buttonBounds.e, buttonSize.d, buttonSize.e)) {
                LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);
                GameScreen screen = (GameScreen) LineTerminatorGame.getInstance().getScreen();
                screen.setPaused(true);
            }
        }
    }

    /**
     * Sizes the pause button from the height. At height 800 the margin is 10 and the button is 80
     * - 20 = 60, giving a 60x60 buffer.
     */
    public void rebuildFrame(int width, int height) {
        AAShapeRenderer sceneRenderer = LineTerminatorGame.getSceneRenderer();
        m camera = new m();
        camera.viewportWidth = 1.0F;
        camera.viewportHeight = 1.0F;
        camera.position.x = 0.5F;
        camera.position.y = 0.5F;
        camera.a();
        float outerMargin = height * 0.0125F;
        buttonSize.d = height * 0.1F - 2.0F * outerMargin;
        buttonSize.e = buttonSize.d;
        // Rounded up so the buffer is never smaller than the button it is stretched over.
        int frameSize = (int) Math.ceil(buttonSize.d);
        if(frameBuffer != null) {
            frameBuffer.c();
        }
        // The pause button icon is drawn once into an offscreen buffer
        frameBuffer = new d(p.RGBA8888, frameSize, frameSize, false);
        frameBuffer.f();
        h.h.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        h.h.glClear(16384);
        h.h.glBlendFunc(770, 770);
        h.h.glEnable(3042);
        sceneRenderer.setViewSize(frameSize, frameSize);
        sceneRenderer.setCamera(camera);
        sceneRenderer.begin();
        sceneRenderer.setColor(b.c);
        // The icon coordinates run from 0 to 1 and the mark values are in sevenths (2/7, 4/7, 1/7,
        // 3/7), so the icon scales with frameSize.
        sceneRenderer.drawSquare(0.5F, 0.5F, 0.5F);
        sceneRenderer.setColor(b.CLEAR);
        sceneRenderer.drawCircle(0.2857143F, 0.2857143F, 0.14285715F, 0.42857143F);
        sceneRenderer.drawCircle(0.5714286F, 0.2857143F, 0.14285715F, 0.42857143F);
        sceneRenderer.end();
        frameBuffer.h();
        // The button sits outerMargin in from the right edge and from y = 0. At width 480: 480 -
        // 10 - 60 = 410.
        buttonBounds.d = width - outerMargin - buttonSize.d;
        buttonBounds.e = outerMargin;
    }

    public void render(float deltaTime) {
        GameScreen screen = (GameScreen) LineTerminatorGame.getInstance().getScreen();
        ScoreRun board = screen.getBoard();
        com.badlogic.gdx.graphics.g2d.m batch = LineTerminatorGame.getBatch();
        com.badlogic.gdx.graphics.g2d.b cache = LineTerminatorGame.getUiLayer().getFont();
        com.badlogic.gdx.graphics.Texture pixel = LineTerminatorGame.getBoardView().getFrameBuffer();
        touchPoint.x = h.d.a();
        touchPoint.y = h.d.b();
        ah worldPoint = (ah) LineTerminatorGame.getBoardView().getCamera().unproject(touchPoint);
        int totalWidth = h.b.a();
        int totalHeight = h.b.b();
        // The strip is 10% of the screen height. The bar is centred at 3/4 of it and the labels at
        // 1/4.
        float simpleAcsent = 0.1F * totalHeight;
        float outerMargin = totalHeight * 0.0125F;
        float barHeight = totalHeight * 0.025F;
        float innerMargin = totalHeight * 0.00625F;
        // Leaves room for the pause button on the right. At 480x800 this is 480 - 80 - 20 = 380.
        float barWidth = totalWidth - simpleAcsent - 2.0F * outerMargin;
        // The fill width scales linearly with this fraction, so it is expected to stay within
        // 0..1.
        float multiplrProgress = board.getMultiplierTimer() / board.getMultiplier().getDuration();
        float fillWidth = (barWidth - 2.0F * innerMargin) * multiplrProgress;
        // Fill goes from red through yellow to green as the timer fills
        b fillColor = tintColor;
        // tintColor is one shared instance, overwritten every frame. Progress 0.75 gives red 0.5
        // and green 1; progress 0.25 gives red 1 and green 0.5.
        if(multiplrProgress >= 0.5F) {
            fillColor.r = 1.0F - (multiplrProgress - 0.5F) * 2.0F;
            fillColor.g = 1.0F;
        } else {
            fillColor.r = 1.0F;
            fillColor.g = multiplrProgress * 2.0F;
        }
        fillColor.b = 0.0F;
        fillColor.a = 1.0F;
        Multiplier lastMultiplier = board.getMultiplier();
        // At the last multiplier the combo target shows that multiplier's own threshold, since
        // there is no next one.
        Multiplier nextMultiplier = lastMultiplier.hasNext() ? lastMultiplier.next() : lastMultiplier;
        multiplierLabel.a(cache, "multiplier: " + lastMultiplier.getLabel());
        comboLabel.a(cache, "combo: " + board.getPoints() + "/" + nextMultiplier.getThreshold());
        // Order matters: shade strip, dark bar frame, light track inset by innerMargin, then the
        // fill on top of the track.
        batch.a(HALF_BLACK);
        batch.a(pixel, 0.0F, 0.0F, totalWidth, simpleAcsent);
        batch.a(DARK);
        batch.a(pixel, outerMargin, 0.75F * simpleAcsent - 0.5F * barHeight, barWidth, barHeight);
        batch.a(LIGHT);
        batch.a(pixel, outerMargin + innerMargin, 0.75F * simpleAcsent - 0.5F * barHeight + innerMargin, barWidth - 2.0F * innerMargin, barHeight - 2.0F * innerMargin);
        batch.a(fillColor);
        batch.a(pixel, outerMargin + innerMargin, 0.75F * simpleAcsent - 0.5F * barHeight + innerMargin, fillWidth, barHeight - 2.0F * innerMargin);
        // The button is tinted while the pointer is over it, using the same hit test as
        // handleInput.
        if(HitTest.contains(worldPoint.x, worldPoint.y, buttonBounds.d, buttonBounds.e, buttonSize.d, buttonSize.e)) {
            batch.a(BAR_HIGHLIGHT);
        } else {
            batch.a(BAR_FILL);
        }
        batch.a((s)frameBuffer.i(), buttonBounds.d, buttonBounds.e, buttonSize.d, buttonSize.e);
        cache.a(WHITE);
        cache.a(batch, multiplierLabel, outerMargin, 0.25F * simpleAcsent + multiplierLabel.height * 0.5F);
        // Right-aligned to end outerMargin before the pause button's column of width simpleAcsent.
        cache.a(batch, comboLabel, totalWidth - simpleAcsent - comboLabel.width - outerMargin, 0.25F * simpleAcsent + comboLabel.height * 0.5F);
    }
}
