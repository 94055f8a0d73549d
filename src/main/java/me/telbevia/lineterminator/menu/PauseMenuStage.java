package me.telbevia.lineterminator.menu;

import a.a.d;

import com.badlogic.gdx.e.a.a.f;
import com.badlogic.gdx.e.a.a.g;
import com.badlogic.gdx.e.a.a.w;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.h;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.score.ScoreRun;
import me.telbevia.lineterminator.screen.BaseScreen;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.util.ColorMixer;

/**
 * The pause overlay: a dimmed full-viewport panel, four labels and three buttons, animated in and
 * out by tweens.
 */
public class PauseMenuStage extends BaseScreen {

	/**
	 * Its alpha of 0.55 is also the mix weight toward black in updateStage.
	 */
	public static final b DIM_COLOR = new b(0f, 0f, 0f, 0.55f);
	public static final b WHITE = new b(1, 1, 1, 1);

	/**
	 * These are indexed in parallel with labels and buttons, so the lengths must match (4 and 3).
	 * With 144-high buttons at 96, 304 and 512, the gaps are 64.
	 */
	public static final float[] LABEL_Y = new float[] { 1104f, 960f, 848f, 736f };
	public static final float[] BUTTON_Y = new float[] { 512f, 304f, 96f };

	private ScoreRun board;
	private f panel;
	private g[] labels;
	private w[] buttons;

	private b tint;

	public PauseMenuStage(ScoreRun board) {
		super();

		this.board = board;

		panel = new f(LineTerminatorGame.getBoardView().getFrameBuffer());

		// Index 0 is the title. updateStage rewrites indices 1 to 3 by position, so the order
		// matters.
		labels = new g[] { new g("Pause", getSkins().getLabelStyle()), new g("score: 0", getSkins().getLabelStyleAlt()),
				new g("moves: 0", getSkins().getLabelStyleAlt()), new g("max combo: 0", getSkins().getLabelStyleAlt()) };

		buttons = new w[] { new w("Resume", getSkins().getButtonStyles()), new w("Restart", getSkins().getButtonStyles()),
				new w("Main Menu", getSkins().getButtonStyles()) };

		buttons[0].a(new ResumeListener(this));
		buttons[1].a(new RestartListener(this));
		buttons[2].a(new BackClickListener(this));

		// 0.95 is the panel's resting alpha, matching the fade targets below.
		panel.t().set(0f, 0f, 0f, 0.95f);

		getStage().addActor(panel);

		for (int i = 0; i < labels.length; i++) {
			labels[i].d(0f);
			// centered alignment
			labels[i].a(1);
			getStage().addActor(labels[i]);
		}

		for (int j = 0; j < buttons.length; j++) {
			getStage().addActor(buttons[j]);
		}

		tint = new b();

		// Lays out once at construction, so items are placed before any resize arrives.
		resize(h.b.a(), h.b.b());
	}

	@Override
	public void show() {
		super.show();

		animateIn();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);

		com.badlogic.gdx.graphics.OrthographicCamera bounds = getViewport().getCamera();

		// Centres the panel on the viewport: a centre of 360 with a width of 720 gives x = 0.
		panel.b(bounds.position.x - bounds.viewportWidth * 0.5f);
		panel.c(bounds.position.y - bounds.viewportHeight * 0.5f);
		panel.d(bounds.viewportWidth);
		panel.e(bounds.viewportHeight);

		for (int i = 0; i < buttons.length; i++) {
			buttons[i].b(PADDING);
			buttons[i].c(BUTTON_Y[i]);
			// Each button spans the viewport width minus PADDING on both sides, starting at x =
			// PADDING.
			buttons[i].d(getViewport().getCamera().viewportWidth - PADDING * 2);
			buttons[i].e(144f);
			buttons[i].a(getSkins().getButtonStyles());
		}

		for (int i = 0; i < labels.length; i++) {
			if (i == 0) {
				labels[i].a(getSkins().getLabelStyle());
			} else {
				labels[i].a(getSkins().getLabelStyleAlt());
			}

			labels[i].b(getViewport().getCamera().position.x);
			labels[i].c(LABEL_Y[i]);
		}
	}

	/**
	 * Each item is first reset to its resting layout and alpha 1, so the exit plays in full even
	 * if called mid-animation. The panel fades only when deep is true.
	 */
	public void animateOut(a.a.m callback, boolean deep) {
		d out = d.m();

		// Every item uses this same duration.
		float duration = STAGGER_FRACTION / getStage().getActors().size;

		int i;

		for (i = 0; i < labels.length; i++) {
			labels[i].t().a = 1f; // alpha

			labels[i].b(getViewport().getCamera().position.x);

			out.o() // fade the labels out while sliding them to the right
					.a(a.a.i.a(labels[i], 3, duration).c(0f)) // alpha
					.a(a.a.i.a(labels[i], 4, duration).c(getViewport().getCamera().viewportWidth)) // x
					.p();
		}

		for (i = 0; i < buttons.length; i++) {
			buttons[i].t().a = 1f; // alpha

			buttons[i].b(PADDING);
			buttons[i].e(144f);
			buttons[i].d(getViewport().getCamera().viewportWidth - PADDING * 2);

			out.o() // fade and shrink the buttons while sliding them to the right
					.a(a.a.i.a(buttons[i], 3, duration).c(0f)) // alpha
					.a(a.a.i.a(buttons[i], 4, duration).c(getViewport().getCamera().viewportWidth)) // x
					.a(a.a.i.a(buttons[i], 7, duration).c(80f)) // height
					.a(a.a.i.a(buttons[i], 6, duration).c(80f)) // width
					.p();
		}

		out.a(callback);
		out.a(LineTerminatorGame.getTweenManager());

		if (deep) {
			// fade out the panel too
			panel.t().a = 0.95f;
			a.a.i.a(panel, 3, STAGGER_FRACTION).c(0f).a(LineTerminatorGame.getTweenManager());
		}
	}

	@Override
	public void updateStage(float delta) {
		// Only the panel's RGB is written here. Its alpha stays under tween control, so per-frame
		// updates never undo the fades.
		b current = tint;
		current.a(LineTerminatorGame.getHud().getCurrent());
		current = ColorMixer.mix(current, DIM_COLOR, 1f, DIM_COLOR.a);

		panel.t().r = current.r;
		panel.t().g = current.g;
		panel.t().b = current.b;
		
		// Refreshed every frame from the shared ScoreRun.
		labels[1].a("score: " + board.getScore());
		labels[2].a("moves: " + board.getHitCount());
		labels[3].a("max combo: " + board.getMaxPoints());

		super.updateStage(delta);

		// Escape or back key closes the menu
		if (h.d.c(131) || h.d.c(4)) {
			LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);

			// Closes through HideOverlayAction, with the panel fading too.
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
	 * Items start at x = 0 with alpha 0 and size 80 × 80, then tween to the layout set in a(int,
	 * int). The panel fades from 0 to 0.95.
	 */
	@Override
	public void animateIn() {
		d in = d.m();

		float duration = STAGGER_FRACTION / getStage().getActors().size;

		// reverse the order of animation
		for (int i = buttons.length - 1; i >= 0; i--) {
			buttons[i].t().a = 0f; // alpha

			buttons[i].b(0f);
			buttons[i].d(80f);
			buttons[i].e(80f);

			in.o() // fade and grow the buttons into place
					.a(a.a.i.a(buttons[i], 3, duration).c(1f)) // alpha
					.a(a.a.i.a(buttons[i], 4, duration).c(PADDING)) // x
					.a(a.a.i.a(buttons[i], 6, duration).c(getViewport().getCamera().viewportWidth - PADDING * 2)) // width
					.a(a.a.i.a(buttons[i], 7, duration).c(144f)) // height
					.p();
		}

		for (int i = labels.length - 1; i >= 0; i--) {
			labels[i].t().a = 0f; // alpha

			labels[i].b(0f);

			in.o() // fade the labels in while sliding them to the middle of the screen
					.a(a.a.i.a(labels[i], 3, duration).c(1f)) // alpha
					.a(a.a.i.a(labels[i], 4, duration).c(getViewport().getCamera().position.x)) // x
					.p();
		}

		in.a(LineTerminatorGame.getTweenManager());

		panel.t().a = 0f;
		a.a.i.a(panel, 3, STAGGER_FRACTION).c(0.95f).a(LineTerminatorGame.getTweenManager());
	}
}
