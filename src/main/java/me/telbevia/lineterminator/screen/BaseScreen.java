package me.telbevia.lineterminator.screen;

import a.a.d;
import a.a.i;
import a.a.m;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.e.a.a.f;
import com.badlogic.gdx.e.a.a.l;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import me.telbevia.lineterminator.LineTerminatorGame;

/**
 * Base for menu screens. It owns a stage, a viewport and per-screen skins, and tweens every
 * matched actor in and out.
 */
public abstract class BaseScreen implements Screen {
    
    private Stage stage;
    
    private GameViewport viewport;
    
    private UiSkins skins; 
    
    public static float WORLD_WIDTH = 1280.0F;
    
    public static float WORLD_HEIGHT = 720.0F;

    public static float PADDING = 80.0F;
    
    public static float STAGGER_FRACTION = 0.35F;
    
    public BaseScreen() {
        // The constructor takes width first, so this builds a 720-wide, 1280-high world. Screen Y
        // positions such as 1104 rely on that height.
        this.viewport = new GameViewport(WORLD_HEIGHT, WORLD_WIDTH);
        this.skins = new UiSkins();
        // The stage draws with the game's shared batch. A stage given a batch does not dispose it,
        // so stage.dispose() leaves the batch for other screens.
        this.stage = new Stage(viewport, LineTerminatorGame.getBatch());
        // Skins are loaded for the current window here, so subclass constructors can build widgets
        // from the styles before the first resize.
        skins.reload(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    @Override
    public void show() {
        // Paired with hide(). Without the removal, a hidden screen's stage would keep receiving
        // input.
        LineTerminatorGame.getInputHandler().addProcessor(stage);
    }
    
    @Override
    public void render(float delta) {
        updateStage(delta);
        Color clearColor = LineTerminatorGame.getHud().getCurrent();
        Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Standard source-alpha blending for everything drawn after the clear, including actors
        // whose alpha is tweened.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        renderStage(delta);
    }

    @Override
    public void resize(int width, int height) {
        // Subclasses call super.resize first and then read the camera's viewportWidth and
        // position, so the viewport must be updated before they lay out.
        stage.getViewport().update(width, height);
        // The atlas reloads only on a theme change, but fonts are refreshed on every call.
        skins.reload(width, height);
    }
    
    public void updateStage(float delta) {
        stage.act(delta);
    }
    
    public void renderStage(float delta) {
        stage.draw();
    }

    @Override
    public void pause() {
        
    }

    @Override
    public void resume() {
        
    }
    
    @Override
    public void hide() {
        LineTerminatorGame.getInputHandler().removeProcessor(stage);
    }
    
    @Override
    public void dispose() {
        stage.dispose();
        skins.dispose();
    }
    
    // Tween types: 3 alpha, 4 x, 6 width, 7 height.
    public void animateOut(m action) {
        // Moves actors past the right edge while fading them, in stage order from index 0.
        // transitionTo passes a TransitionListener as action to swap screens.
        d timeline = d.m();
        // Each actor's step gets an equal share of STAGGER_FRACTION: with 7 actors, 0.35 / 7 =
        // 0.05. Actors of unmatched types are not tweened but still count in size. An empty stage
        // gives an infinite float, not an exception, and the loop adds nothing.
        float averageDuration = STAGGER_FRACTION / stage.getActors().size;
        for (int index = 0; index < stage.getActors().size; index++) {
            Actor element = stage.getActors().get(index);
            if (element instanceof com.badlogic.gdx.scenes.scene2d.ui.Button) {
                com.badlogic.gdx.scenes.scene2d.ui.Button cell = (com.badlogic.gdx.scenes.scene2d.ui.Button) element;
                // The target x is viewportWidth, the right edge of the visible area, so the
                // actor's left edge ends just off screen.
                i offScreenRightTween = i.a(cell, 4, averageDuration)
                        .c(viewport.getCamera().viewportWidth);
                i startAlphaTween = i.a(cell, 3, averageDuration)
                        .c(0.0F);
                // Cells shrink to 80 by 80, the same size animateIn starts them from.
                i heightTween = i.a(cell, 7, averageDuration)
                        .c(80.0F);
                i widthTween = i.a(cell, 6, averageDuration)
                        .c(80.0F);
                timeline.o()
                    .a(offScreenRightTween)
                    .a(startAlphaTween)
                    .a(heightTween).a(widthTween).p();
            } else if (element instanceof Label) {
                // Animate labels.
                Label label = (Label) element;
                i offScreenRightTween = i.a(label, 4, averageDuration)
                        .c(viewport.getCamera().viewportWidth);
                i startAlphaTween = i.a(label, 3, averageDuration)
                        .c(0.0F);
                timeline.o()
                    .a(offScreenRightTween)
                    .a(startAlphaTween)
                    .p();
            } else if (element instanceof l) {
                l image = (l) element;
                i offScreenRightTween = i.a(image, 4, averageDuration)
                        .c(viewport.getCamera().viewportWidth);
                i startAlphaTween = i.a(image, 3, averageDuration)
                        .c(0.0F);
                // Images collapse to zero width; only frames also collapse in height.
                i widthTween = i.a(image, 6, averageDuration)
                        .c(0.0F);
                timeline.o()
                    .a(offScreenRightTween)
                    .a(startAlphaTween)
                    .a(widthTween)
                    .p();
            } else if (element instanceof f) {
                f frame = (f) element;
                i offScreenRightTween = i.a(frame, 4, averageDuration)
                        .c(viewport.getCamera().viewportWidth);
                i startAlphaTween = i.a(frame, 3, averageDuration)
                        .c(0.0F);
                i widthTween = i.a(frame, 6, averageDuration)
                        .c(0.0F);
                i heightTween = i.a(frame, 7, averageDuration)
                        .c(0.0F);
                timeline.o()
                    .a(offScreenRightTween)
                    .a(startAlphaTween)
                    .a(widthTween)
                    .a(heightTween)
                    .p();
            }
        }

        timeline.a(action);
        timeline.a(LineTerminatorGame.getTweenManager());
    }
    
    // Moves every actor from its start state back to its current state.
    public void animateIn() {
        // Current values become the targets, so call this only after layout; screens do so at the
        // end of their first resize. It walks from the last actor to the first, opposite to
        // animateOut.
        d timeline = d.m();
        float averageDuration = STAGGER_FRACTION / stage.getActors().size;
        for (int index = stage.getActors().size - 1; index >= 0; index--) {
            Actor element = stage.getActors().get(index);
            if (element instanceof com.badlogic.gdx.scenes.scene2d.ui.Button) {
                com.badlogic.gdx.scenes.scene2d.ui.Button cell = (com.badlogic.gdx.scenes.scene2d.ui.Button) element;
                float targetAlpha = cell.getColor().a;
                float targetX = cell.getX();
                float targetWidth = cell.getWidth();
                float targetHeight = cell.getHeight();
                // Start state for cells: invisible, at x 0, 80 by 80.
                cell.getColor().a = 0.0F;
                cell.setX(0.0F);
                cell.setWidth(80.0F);
                cell.setHeight(80.0F);
                i targetAlphaTween = i.a(cell, 3, averageDuration)
                        .c(targetAlpha);
                i targetXTween = i.a(cell, 4, averageDuration)
                        .c(targetX);
                i targetWidthTween = i.a(cell, 6, averageDuration)
                        .c(targetWidth);
                i targetHeightTween = i.a(cell, 7, averageDuration)
                        .c(targetHeight);
                timeline.o()
                        .a(targetAlphaTween)
                        .a(targetXTween)
                        .a(targetWidthTween)
                        .a(targetHeightTween).p();
            } else if (element instanceof Label) {
                // Animate labels.
                Label label = (Label) element;
                float targetAlpha = label.getColor().a;
                float targetX = label.getX();
                label.getColor().a = 0.0F;
                label.setX(0.0F);
                i targetAlphaTween = i.a(label, 3, averageDuration)
                        .c(targetAlpha);
                i targetXTween = i.a(label, 4, averageDuration)
                        .c(targetX);
                timeline.o()
                        .a(targetAlphaTween)
                        .a(targetXTween)
                        .p();
            } else if (element instanceof l) {
                l image = (l) element;
                float targetAlpha = image.getColor().a;
                float targetX = image.getX();
                float targetWidth = image.getWidth();
                image.getColor().a = 0.0F;
                image.setX(0.0F);
                image.setWidth(0.0F);
                i targetAlphaTween = i.a(image, 3, averageDuration)
                        .c(targetAlpha);
                i targetXTween = i.a(image, 4, averageDuration)
                        .c(targetX);
                i targetWidthTween = i.a(image, 6, averageDuration)
                        .c(targetWidth);
                timeline.o()
                        .a(targetAlphaTween)
                        .a(targetXTween)
                        .a(targetWidthTween).p();
            } else if (element instanceof f) {
                f frame = (f) element;
                float targetAlpha = frame.getColor().a;
                float targetX = frame.getX();
                float targetWidth = frame.getWidth();
                float targetHeight = frame.getHeight();
                frame.getColor().a = 0.0F;
                frame.setX(0.0F);
                frame.setWidth(0.0F);
                frame.setHeight(0.0F);
                i targetAlphaTween = i.a(frame, 3, averageDuration)
                        .c(targetAlpha);
                i targetXTween = i.a(frame, 4, averageDuration)
                        .c(targetX);
                i targetWidthTween = i.a(frame, 6, averageDuration)
                        .c(targetWidth);
                i targetHeightTween = i.a(frame, 7, averageDuration)
                        .c(targetHeight);
                timeline.o()
                        .a(targetAlphaTween)
                        .a(targetXTween)
                        .a(targetWidthTween)
                        .a(targetHeightTween).p();
            }
        }
        timeline.a(LineTerminatorGame.getTweenManager());
    }
    
    /**
     * Each call starts a separate out animation; the swap to screen is left to TransitionListener.
     */
    public void transitionTo(Screen screen) {
        animateOut(new TransitionListener(this, screen));
    }
    
    /* Getters. */

    public Stage getStage() {
        return stage;
    }
    
    public GameViewport getViewport() {
        return viewport;
    }

    public UiSkins getSkins() {
        return skins;
    }
}
