/*
 * Draws the pause overlay: a full-viewport panel tinted from the colour cycler, a title and three
 * live score labels, and Resume, Restart and Main Menu buttons. The owning screen calls show() to
 * play animateIn(), then updateStage() and renderStage() on each paused frame. updateStage
 * refreshes the labels from the shared ScoreRun and watches Escape and Back. animateOut() plays
 * the exit animation and then runs a TweenCallback chosen by the caller, so the caller decides
 * what happens after the menu closes. Both animations run on the game's shared TweenManager, which
 * LineTerminatorGame.render() advances.
 */
package me.telbevia.lineterminator.menu;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.score.ScoreRun;
import me.telbevia.lineterminator.screen.BaseScreen;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.util.ColorMixer;

public class PauseMenuStage extends BaseScreen {

	public static final Color DIM_COLOR = new Color(0f, 0f, 0f, 0.55f);
	public static final Color WHITE = new Color(1, 1, 1, 1);

	/**
	 * These are the resting y positions. For labels, index 0 is the title and 1 to 3 are the
	 * score, moves and max combo labels; each button row uses the same index as the buttons array.
	 */
	public static final float[] LABEL_Y = new float[] { 1104f, 960f, 848f, 736f };
	public static final float[] BUTTON_Y = new float[] { 512f, 304f, 96f };

	private ScoreRun scoreRun;
	private Image panel;
	private Label[] labels;
	private TextButton[] buttons;

	/**
	 * Scratch colour reused every frame in updateStage, so the cycler's shared colour is copied
	 * into it rather than modified.
	 */
	private Color tint;

	public PauseMenuStage(ScoreRun scoreRun) {
		super();

		this.scoreRun = scoreRun;

		panel = new Image(LineTerminatorGame.getRenderTarget().getPixel());

		labels = new Label[] { new Label("Pause", getSkins().getTitleStyle()), new Label("score: 0", getSkins().getTextStyle()),
				new Label("moves: 0", getSkins().getTextStyle()), new Label("max combo: 0", getSkins().getTextStyle()) };

		buttons = new TextButton[] { new TextButton("Resume", getSkins().getButtonStyle()), new TextButton("Restart", getSkins().getButtonStyle()),
				new TextButton("Main Menu", getSkins().getButtonStyle()) };

		buttons[0].addListener(new ResumeListener(this));
		buttons[1].addListener(new RestartListener(this));
		buttons[2].addListener(new BackClickListener(this));

		// Starting colour only. updateStage later rewrites just r, g and b, so alpha stays under
		// the control of the show and hide tweens.
		panel.getColor().set(0f, 0f, 0f, 0.95f);

		getStage().addActor(panel);

		for (int i = 0; i < labels.length; i++) {
			// Zero width with centre alignment makes each label's text sit centred on its x, which
			// resize and the tweens set to the camera centre.
			labels[i].setWidth(0f);
			labels[i].setAlignment(Align.center);
			getStage().addActor(labels[i]);
		}

		for (int j = 0; j < buttons.length; j++) {
			getStage().addActor(buttons[j]);
		}

		tint = new Color();

		// Lays everything out once at the current screen size, so the menu is positioned before
		// any resize call arrives.
		resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	@Override
	public void show() {
		super.show();

		animateIn();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);

		com.badlogic.gdx.graphics.OrthographicCamera camera = getViewport().getCamera();

		// Centres the panel on the camera: with the camera at (360, 640) and a 720 × 1280
		// viewport, it spans from (0, 0) to (720, 1280).
		panel.setX(camera.position.x - camera.viewportWidth * 0.5f);
		panel.setY(camera.position.y - camera.viewportHeight * 0.5f);
		panel.setWidth(camera.viewportWidth);
		panel.setHeight(camera.viewportHeight);

		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setX(PADDING);
			buttons[i].setY(BUTTON_Y[i]);
			buttons[i].setWidth(getViewport().getCamera().viewportWidth - PADDING * 2);
			buttons[i].setHeight(144f);
			buttons[i].setStyle(getSkins().getButtonStyle());
		}

		for (int i = 0; i < labels.length; i++) {
			if (i == 0) {
				labels[i].setStyle(getSkins().getTitleStyle());
			} else {
				labels[i].setStyle(getSkins().getTextStyle());
			}

			labels[i].setX(getViewport().getCamera().position.x);
			labels[i].setY(LABEL_Y[i]);
		}
	}

	/**
	 * Each item is first reset to its resting layout and alpha 1, so the exit plays in full even
	 * if called mid-animation. The panel fades only when fadePanel is true.
	 */
	public void animateOut(TweenCallback callback, boolean fadePanel) {
		Timeline out = Timeline.createSequence();

		// Each actor step lasts STAGGER_FRACTION divided by the stage's actor count. With only the
		// eight actors added in the constructor, the seven groups take 7/8 of STAGGER_FRACTION,
		// while the panel fade takes all of it.
		float duration = STAGGER_FRACTION / getStage().getActors().size;

		int i;

		// Labels leave first, top to bottom, then the buttons; each beginParallel group starts
		// after the previous one ends in the sequence.
		for (i = 0; i < labels.length; i++) {
			labels[i].getColor().a = 1f; // alpha

			labels[i].setX(getViewport().getCamera().position.x);

			out.beginParallel() // fade the labels out while sliding them to the right
					.push(Tween.to(labels[i], 3, duration).target(0f)) // alpha
					.push(Tween.to(labels[i], 4, duration).target(getViewport().getCamera().viewportWidth)) // x
					.end();
		}

		for (i = 0; i < buttons.length; i++) {
			buttons[i].getColor().a = 1f; // alpha

			buttons[i].setX(PADDING);
			buttons[i].setHeight(144f);
			buttons[i].setWidth(getViewport().getCamera().viewportWidth - PADDING * 2);

			out.beginParallel() // fade and shrink the buttons while sliding them to the right
					.push(Tween.to(buttons[i], 3, duration).target(0f)) // alpha
					.push(Tween.to(buttons[i], 4, duration).target(getViewport().getCamera().viewportWidth)) // x
					.push(Tween.to(buttons[i], 7, duration).target(80f)) // height
					.push(Tween.to(buttons[i], 6, duration).target(80f)) // width
					.end();
		}

		// The callback sits on the sequence, not on the panel fade, so it fires when the last
		// button finishes, which can be before the longer panel fade ends.
		out.setCallback(callback);
		out.start(LineTerminatorGame.getTweenManager());

		if (fadePanel) {
			// fade out the panel too
			panel.getColor().a = 0.95f;
			Tween.to(panel, 3, STAGGER_FRACTION).target(0f).start(LineTerminatorGame.getTweenManager());
		}
	}

	@Override
	public void updateStage(float delta) {
		Color current = tint;
		current.set(LineTerminatorGame.getColorCycler().getCurrent());
		// Blends the cycler colour with DIM_COLOR through ColorMixer; only the result's r, g and b
		// are copied onto the panel.
		current = ColorMixer.mix(current, DIM_COLOR, 1f, DIM_COLOR.a);

		panel.getColor().r = current.r;
		panel.getColor().g = current.g;
		panel.getColor().b = current.b;
		
		// Label text is rebuilt every paused frame from the shared ScoreRun, so the numbers always
		// show its current values.
		labels[1].setText("score: " + scoreRun.getScore());
		labels[2].setText("moves: " + scoreRun.getHitCount());
		labels[3].setText("max combo: " + scoreRun.getMaxPoints());

		super.updateStage(delta);

		// Escape or back key closes the menu
		if (Gdx.input.isKeyPressed(Keys.ESCAPE) || Gdx.input.isKeyPressed(Keys.BACK)) {
			LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);

			animateOut(new HideOverlayAction(this), true);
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

	/**
	 * Items start at x = 0 with alpha 0 and size 80 × 80, then tween to the layout set in resize(int,
	 * int). The panel fades from 0 to 0.95.
	 */
	@Override
	public void animateIn() {
		// Buttons come in bottom-first, from index 2 at y 96 up to index 0, then labels from max
		// combo up to the title. This is the reverse of animateOut's order.
		Timeline in = Timeline.createSequence();

		float duration = STAGGER_FRACTION / getStage().getActors().size;

		// reverse the order of animation
		for (int i = buttons.length - 1; i >= 0; i--) {
			buttons[i].getColor().a = 0f; // alpha

			buttons[i].setX(0f);
			buttons[i].setWidth(80f);
			buttons[i].setHeight(80f);

			in.beginParallel() // fade and grow the buttons into place
					.push(Tween.to(buttons[i], 3, duration).target(1f)) // alpha
					.push(Tween.to(buttons[i], 4, duration).target(PADDING)) // x
					.push(Tween.to(buttons[i], 6, duration).target(getViewport().getCamera().viewportWidth - PADDING * 2)) // width
					.push(Tween.to(buttons[i], 7, duration).target(144f)) // height
					.end();
		}

		for (int i = labels.length - 1; i >= 0; i--) {
			labels[i].getColor().a = 0f; // alpha

			labels[i].setX(0f);

			in.beginParallel() // fade the labels in while sliding them to the middle of the screen
					.push(Tween.to(labels[i], 3, duration).target(1f)) // alpha
					.push(Tween.to(labels[i], 4, duration).target(getViewport().getCamera().position.x)) // x
					.end();
		}

		in.start(LineTerminatorGame.getTweenManager());

		// Panel alpha is reset to 0 before its fade, so every call starts the panel from
		// transparent.
		panel.getColor().a = 0f;
		Tween.to(panel, 3, STAGGER_FRACTION).target(0.95f).start(LineTerminatorGame.getTweenManager());
	}
}
