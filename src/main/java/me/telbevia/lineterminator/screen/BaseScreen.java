/*
 * Provides the shared base for menu screens. Each screen owns a Stage drawn through a GameViewport
 * over a 720 by 1280 world, plus its own UiSkins sized to the window. render calls updateStage,
 * clears to the game's cycling color, then calls renderStage, so subclasses extend those two
 * hooks. show and hide add the stage to the game's input handler and remove it. animateIn and
 * animateOut build tween timelines over the stage's actors, and transitionTo plays animateOut;
 * when it completes, a TransitionListener disposes the current screen and sets the next.
 */
package me.telbevia.lineterminator.screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

import me.telbevia.lineterminator.LineTerminatorGame;

public abstract class BaseScreen implements Screen {
    
    private Stage stage;
    
    private GameViewport viewport;
    
    private UiSkins skins; 
    
    /**
     * Design world in units, portrait 720 wide by 1280 tall; GameViewport widens or heightens it
     * to fit the window's aspect ratio.
     */
    public static float WORLD_HEIGHT = 1280.0F;
    
    public static float WORLD_WIDTH = 720.0F;

    /**
     * Horizontal margin in world units; subclasses make full-width buttons the viewport width
     * minus twice this, so 720 - 160 = 560 at the design width.
     */
    public static float PADDING = 80.0F;
    
    /**
     * Time budget for a whole sequenced animation, split evenly across the stage's actors. With 8
     * actors each step is 0.35 / 8 ≈ 0.044. Actors of unhandled types add no step, so a timeline
     * lasts at most this long.
     */
    public static float STAGGER_FRACTION = 0.35F;
    
    /**
     * The viewport is built before the stage that uses it. Skins load for the current window size
     * here, so subclass constructors can take filled styles from getSkins right away.
     */
    public BaseScreen() {
        this.viewport = new GameViewport(WORLD_WIDTH, WORLD_HEIGHT);
        this.skins = new UiSkins();
        this.stage = new Stage(viewport, LineTerminatorGame.getBatch());
        skins.reload(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    @Override
    public void show() {
        LineTerminatorGame.getInputHandler().addProcessor(stage);
    }
    
    @Override
    public void render(float delta) {
        // Actors are updated before the clear and the draw, so a subclass can react to input in
        // updateStage before this frame is drawn.
        updateStage(delta);
        Color clearColor = LineTerminatorGame.getColorCycler().getCurrent();
        Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        renderStage(delta);
    }

    @Override
    public void resize(int width, int height) {
        // Updates the viewport first, so the world size and camera center are current when
        // subclasses, after calling super, read them for layout.
        stage.getViewport().update(width, height);
        // The atlas reloads only on a resolution change, but fonts are refreshed on every call.
        skins.reload(width, height);
    }
    
    /**
     * Hook called from render before clearing; overrides must call super, or the actors stop
     * acting.
     */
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
        // Each screen has its own UiSkins, so its atlas is freed together with the stage.
        stage.dispose();
        skins.dispose();
    }
    
    // Tween types: 3 alpha, 4 x, 6 width, 7 height.
    public void animateOut(TweenCallback action) {
        // Builds a sequence in stage order: each actor of a handled type gets one parallel group
        // that slides it to the right edge and fades it, so actors leave one after another.
        Timeline timeline = Timeline.createSequence();
        // Per-actor step from the shared budget, for example 6 actors give 0.35 / 6 ≈ 0.058 each;
        // with no actors the float division gives infinity rather than an exception, and the loop
        // then adds nothing.
        float averageDuration = STAGGER_FRACTION / stage.getActors().size;
        for (int index = 0; index < stage.getActors().size; index++) {
            Actor element = stage.getActors().get(index);
            if (element instanceof com.badlogic.gdx.scenes.scene2d.ui.Button) {
                com.badlogic.gdx.scenes.scene2d.ui.Button button = (com.badlogic.gdx.scenes.scene2d.ui.Button) element;
                // The target x is the visible world width, which puts the actor's left edge on the
                // right border of the view.
                Tween offScreenRightTween = Tween.to(button, 4, averageDuration)
                        .target(viewport.getCamera().viewportWidth);
                Tween startAlphaTween = Tween.to(button, 3, averageDuration)
                        .target(0.0F);
                // Buttons shrink to 80 by 80, the same size animateIn starts them from.
                Tween heightTween = Tween.to(button, 7, averageDuration)
                        .target(80.0F);
                Tween widthTween = Tween.to(button, 6, averageDuration)
                        .target(80.0F);
                timeline.beginParallel()
                    .push(offScreenRightTween)
                    .push(startAlphaTween)
                    .push(heightTween).push(widthTween).end();
            } else if (element instanceof Label) {
                // Animate labels.
                Label label = (Label) element;
                Tween offScreenRightTween = Tween.to(label, 4, averageDuration)
                        .target(viewport.getCamera().viewportWidth);
                Tween startAlphaTween = Tween.to(label, 3, averageDuration)
                        .target(0.0F);
                timeline.beginParallel()
                    .push(offScreenRightTween)
                    .push(startAlphaTween)
                    .end();
            } else if (element instanceof Slider) {
                Slider slider = (Slider) element;
                Tween offScreenRightTween = Tween.to(slider, 4, averageDuration)
                        .target(viewport.getCamera().viewportWidth);
                Tween startAlphaTween = Tween.to(slider, 3, averageDuration)
                        .target(0.0F);
                // Sliders collapse to zero width; only images also collapse in height.
                Tween widthTween = Tween.to(slider, 6, averageDuration)
                        .target(0.0F);
                timeline.beginParallel()
                    .push(offScreenRightTween)
                    .push(startAlphaTween)
                    .push(widthTween)
                    .end();
            } else if (element instanceof Image) {
                Image image = (Image) element;
                Tween offScreenRightTween = Tween.to(image, 4, averageDuration)
                        .target(viewport.getCamera().viewportWidth);
                Tween startAlphaTween = Tween.to(image, 3, averageDuration)
                        .target(0.0F);
                Tween widthTween = Tween.to(image, 6, averageDuration)
                        .target(0.0F);
                Tween heightTween = Tween.to(image, 7, averageDuration)
                        .target(0.0F);
                timeline.beginParallel()
                    .push(offScreenRightTween)
                    .push(startAlphaTween)
                    .push(widthTween)
                    .push(heightTween)
                    .end();
            }
        }

        // By default the tween engine fires this callback when the whole sequence completes;
        // transitionTo passes a TransitionListener here.
        timeline.setCallback(action);
        // Runs on the game-wide TweenManager rather than on the stage, so stage.act does not drive
        // these tweens.
        timeline.start(LineTerminatorGame.getTweenManager());
    }
    
    // Moves every actor from its start state back to its current state.
    public void animateIn() {
        Timeline timeline = Timeline.createSequence();
        float averageDuration = STAGGER_FRACTION / stage.getActors().size;
        // Walks from the last stage actor to the first, so actors added last, such as the back
        // buttons, enter first.
        for (int index = stage.getActors().size - 1; index >= 0; index--) {
            Actor element = stage.getActors().get(index);
            if (element instanceof com.badlogic.gdx.scenes.scene2d.ui.Button) {
                com.badlogic.gdx.scenes.scene2d.ui.Button button = (com.badlogic.gdx.scenes.scene2d.ui.Button) element;
                // The targets are read before the start state is applied; they are the layout that
                // resize just set, which is why animateIn has to run after layout.
                float targetAlpha = button.getColor().a;
                float targetX = button.getX();
                float targetWidth = button.getWidth();
                float targetHeight = button.getHeight();
                // Start state for buttons: invisible, at x 0, 80 by 80.
                button.getColor().a = 0.0F;
                // Each actor starts at x 0, the left world edge, so the entry slides rightward
                // into place while animateOut leaves toward the right edge.
                button.setX(0.0F);
                button.setWidth(80.0F);
                button.setHeight(80.0F);
                Tween targetAlphaTween = Tween.to(button, 3, averageDuration)
                        .target(targetAlpha);
                Tween targetXTween = Tween.to(button, 4, averageDuration)
                        .target(targetX);
                Tween targetWidthTween = Tween.to(button, 6, averageDuration)
                        .target(targetWidth);
                Tween targetHeightTween = Tween.to(button, 7, averageDuration)
                        .target(targetHeight);
                timeline.beginParallel()
                        .push(targetAlphaTween)
                        .push(targetXTween)
                        .push(targetWidthTween)
                        .push(targetHeightTween).end();
            } else if (element instanceof Label) {
                // Animate labels.
                Label label = (Label) element;
                float targetAlpha = label.getColor().a;
                float targetX = label.getX();
                // For example, an about row centered at x 360 starts at 0 and, with 8 actors on
                // the stage, reaches 360 in 0.35 / 8 ≈ 0.044.
                label.getColor().a = 0.0F;
                label.setX(0.0F);
                Tween targetAlphaTween = Tween.to(label, 3, averageDuration)
                        .target(targetAlpha);
                Tween targetXTween = Tween.to(label, 4, averageDuration)
                        .target(targetX);
                timeline.beginParallel()
                        .push(targetAlphaTween)
                        .push(targetXTween)
                        .end();
            } else if (element instanceof Slider) {
                Slider slider = (Slider) element;
                float targetAlpha = slider.getColor().a;
                float targetX = slider.getX();
                float targetWidth = slider.getWidth();
                slider.getColor().a = 0.0F;
                slider.setX(0.0F);
                slider.setWidth(0.0F);
                Tween targetAlphaTween = Tween.to(slider, 3, averageDuration)
                        .target(targetAlpha);
                Tween targetXTween = Tween.to(slider, 4, averageDuration)
                        .target(targetX);
                Tween targetWidthTween = Tween.to(slider, 6, averageDuration)
                        .target(targetWidth);
                timeline.beginParallel()
                        .push(targetAlphaTween)
                        .push(targetXTween)
                        .push(targetWidthTween).end();
            } else if (element instanceof Image) {
                Image image = (Image) element;
                float targetAlpha = image.getColor().a;
                float targetX = image.getX();
                float targetWidth = image.getWidth();
                float targetHeight = image.getHeight();
                image.getColor().a = 0.0F;
                image.setX(0.0F);
                image.setWidth(0.0F);
                image.setHeight(0.0F);
                Tween targetAlphaTween = Tween.to(image, 3, averageDuration)
                        .target(targetAlpha);
                Tween targetXTween = Tween.to(image, 4, averageDuration)
                        .target(targetX);
                Tween targetWidthTween = Tween.to(image, 6, averageDuration)
                        .target(targetWidth);
                Tween targetHeightTween = Tween.to(image, 7, averageDuration)
                        .target(targetHeight);
                timeline.beginParallel()
                        .push(targetAlphaTween)
                        .push(targetXTween)
                        .push(targetWidthTween)
                        .push(targetHeightTween).end();
            }
        }
        timeline.start(LineTerminatorGame.getTweenManager());
    }
    
    /**
     * The caller builds screen beforehand, so its constructor runs before the exit animation
     * plays; disposal of this screen and the switch happen only when the timeline completes.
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
