package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.e.a.a.f;
import com.badlogic.gdx.e.a.a.g;
import com.badlogic.gdx.e.a.a.w;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.score.HighScores;
import me.telbevia.lineterminator.screen.BaseScreen;
import me.telbevia.lineterminator.services.Achievement;
import me.telbevia.lineterminator.services.LeaderboardType;

/**
 * Shows the five best stored runs in rows with score, moves and combo columns. It also has three
 * header buttons and buttons for the online leaderboards and for going back.
 */
public class HighScoresScreen extends BaseScreen {
	/**
	 * Applied to each of the five row backgrounds in the constructor.
	 */
	public static final com.badlogic.gdx.graphics.b overlayColor = new com.badlogic.gdx.graphics.b(0.0f, 0.0f, 0.0f, 0.5f);
	/**
	 * Widths for the Online and Back buttons, matched by index.
	 */
	public static final float[] buttonWidths = new float[] { 304.0f, 96.0f };

	private g titleLabel;

	private w[] buttons;

	private w scoreButton;
	private w movesButton;
	private w comboButton;

	private f[] rowBackgrounds;
	
	private g[] rankLabels;
	private g[] scoreLabels;
	private g[] movesLabels;
	private g[] comboLabels;
	
	private HighScores scoreData;

	private boolean layoutPending;


	public HighScoresScreen() {
		this.titleLabel = new g("High Scores", super.getSkins().getLabelStyle());

		// Create buttons
		this.buttons = new w[] {
			new w("Online",	super.getSkins().getButtonStyles()),
			new w("Back", super.getSkins().getButtonStyles())
		};
		
		this.scoreButton = new w("score", super.getSkins().getHighScoreStyles());
		this.movesButton = new w("moves", super.getSkins().getHighScoreStyles());
		this.comboButton = new w("combo", super.getSkins().getHighScoreStyles());
		
		// There are five rows throughout. Every per-row array and the loops in animateIn and
		// animateOut, which use the literals 5 and 4, depend on this length.
		this.rowBackgrounds = new f[5];
		for (int i = 0; i < this.rowBackgrounds.length; i++) {
			this.rowBackgrounds[i] = new f(LineTerminatorGame.getBoardView().getFrameBuffer());
			this.rowBackgrounds[i].a(HighScoresScreen.overlayColor);
		}
		
		this.rankLabels = new g[5];
		for (int i = 0; i < this.rankLabels.length; i++) {
			this.rankLabels[i] = new g(Integer.toString(i + 1) + ".", super.getSkins().getLabelStyleHighlight());
		}
		
		this.scoreLabels = new g[5];
		for (int i = 0; i < this.scoreLabels.length; i++) {
			// Placeholder text. showBestScores replaces it later in this constructor, before any
			// resize.
			this.scoreLabels[i] = new g("88888", super.getSkins().getLabelStyleHighlight());
		}
		
		this.movesLabels = new g[5];
		for (int i = 0; i < this.movesLabels.length; i++) {
			this.movesLabels[i] = new g("8888", super.getSkins().getLabelStyleHighlight());
		}
		
		this.comboLabels = new g[5];
		for (int i = 0; i < this.comboLabels.length; i++) {
			this.comboLabels[i] = new g("8888", super.getSkins().getLabelStyleHighlight());
		}

		// Setup event listeners
		this.buttons[0].a(new OnlineListener(this));
		this.buttons[1].a(new MenuBackListener(this));
		
		this.scoreButton.a(new ForwardOneListener(this));
		this.movesButton.a(new ForwardTwoListener(this));
		this.comboButton.a(new ForwardThreeListener(this));
		
		// Add title to stage
		this.titleLabel.d(0.0f);
		this.titleLabel.a(1);
		super.getStage().addActor(this.titleLabel);
		
		// Add buttons to stage
		for (int i = 0; i < this.buttons.length; ++i) {
			super.getStage().addActor(this.buttons[i]);
		}
		
		this.scoreButton.Q().a(16);
		this.movesButton.Q().a(16);
		this.comboButton.Q().a(16);
		
		this.scoreButton.f(8.0f);
		this.movesButton.f(8.0f);
		this.comboButton.f(8.0f);
		super.getStage().addActor(this.scoreButton);
		super.getStage().addActor(this.movesButton);
		super.getStage().addActor(this.comboButton);
		
		for (int i = 0; i < this.rowBackgrounds.length; i++) {
			super.getStage().addActor(this.rowBackgrounds[i]);
		}
		
		for (int i = 0; i < this.rankLabels.length; i++) {
			this.rankLabels[i].d(0.0f);
			this.rankLabels[i].a(1);
			super.getStage().addActor(this.rankLabels[i]);
		}

		for (int i = 0; i < this.scoreLabels.length; i++) {
			this.scoreLabels[i].d(0.0f);
			this.scoreLabels[i].a(16);
			super.getStage().addActor(this.scoreLabels[i]);
		}
		
		for (int i = 0; i < this.movesLabels.length; i++) {
			this.movesLabels[i].d(0.0f);
			this.movesLabels[i].a(16);
			super.getStage().addActor(this.movesLabels[i]);
		}
		
		for (int i = 0; i < this.comboLabels.length; i++) {
			this.comboLabels[i].d(0.0f);
			this.comboLabels[i].a(16);
			super.getStage().addActor(this.comboLabels[i]);
		}
		
		// A save that can't be loaded is replaced by a reset table, so the show methods always
		// have a table to read.
		this.scoreData = new HighScores();
		if (!scoreData.load()) {
			scoreData.reset();
		}
		
		// This must come after scoreData is loaded.
		this.showBestScores();
		
		// Update leaderboards and achievements if signed in
		if (LineTerminatorGame.getServices().isSignedIn()) {
			// Resubmits the top stored entry of each ranking every time the screen opens. Each
			// list needs an entry at index 0.
			LineTerminatorGame.getServices().onLeaderboardScore(LeaderboardType.BEST_SCORE, scoreData.getTopScores()[0].getScore());
			LineTerminatorGame.getServices().onLeaderboardScore(LeaderboardType.MOST_MOVES, scoreData.getTopHits()[0].getHitCount());
			LineTerminatorGame.getServices().onLeaderboardScore(LeaderboardType.BIGGEST_COMBO, scoreData.getTopPoints()[0].getMaxPoints());
			
			Achievement.unlockScoreAchievements(scoreData.getTopScores()[0].getScore());
			Achievement.unlockMovesAchievements(scoreData.getTopHits()[0].getHitCount());
			Achievement.unlockComboAchievements(scoreData.getTopPoints()[0].getMaxPoints());
		}

		// Animate on at the first resize
		this.layoutPending = true;
	}
	
	/**
	 * Fills the five rows from the list ranked by score. It reads indexes 0 to 4, so
	 * getTopScores() must hold at least five entries.
	 */
	final void showBestScores() {
		for (int i = 0; i < this.scoreLabels.length; i++) {
			this.scoreLabels[i].a(Integer.toString(this.scoreData.getTopScores()[i].getScore()));
		}
		for (int i = 0; i < this.movesLabels.length; i++) {
			this.movesLabels[i].a(Integer.toString(this.scoreData.getTopScores()[i].getHitCount()));
		}
		for (int i = 0; i < this.comboLabels.length; i++) {
			this.comboLabels[i].a(Integer.toString(this.scoreData.getTopScores()[i].getMaxPoints()));
		}
	}
	
	/**
	 * Fills the same five rows from the moves ranking, getTopHits(), which also needs at least
	 * five entries.
	 */
	final void showMostMoves() {
		for (int i = 0; i < this.scoreLabels.length; i++) {
			this.scoreLabels[i].a(Integer.toString(this.scoreData.getTopHits()[i].getScore()));
		}
		for (int i = 0; i < this.movesLabels.length; i++) {
			this.movesLabels[i].a(Integer.toString(this.scoreData.getTopHits()[i].getHitCount()));
		}
		for (int i = 0; i < this.comboLabels.length; i++) {
			this.comboLabels[i].a(Integer.toString(this.scoreData.getTopHits()[i].getMaxPoints()));
		}
	}
	
	/**
	 * Fills the same five rows from the combo ranking, getTopPoints(), which also needs at least
	 * five entries.
	 */
	final void showBiggestCombos() {
		for (int i = 0; i < this.scoreLabels.length; i++) {
			this.scoreLabels[i].a(Integer.toString(this.scoreData.getTopPoints()[i].getScore()));
		}
		for (int i = 0; i < this.movesLabels.length; i++) {
			this.movesLabels[i].a(Integer.toString(this.scoreData.getTopPoints()[i].getHitCount()));
		}
		for (int i = 0; i < this.comboLabels.length; i++) {
			this.comboLabels[i].a(Integer.toString(this.scoreData.getTopPoints()[i].getMaxPoints()));
		}
	}

	@Override
	public void resize(final int width, final int height) {
		super.resize(width, height);

		// Update buttons
		for (int i = 0; i < this.buttons.length; ++i) {
			this.buttons[i].b(PADDING);
			this.buttons[i].c(HighScoresScreen.buttonWidths[i]);
			this.buttons[i].d(super.getStage().getCamera().viewportWidth - PADDING * 2.0f);
			this.buttons[i].e(144.0f);
			this.buttons[i].a(super.getSkins().getButtonStyles());
		}
		
		// The three header buttons share labelWidth and start at labelStartX plus 0, 1 and 2
		// widths. With W the value read from the stage, labelStartX + 3 * labelWidth = W - PADDING
		// / 2, the same value the row backgrounds reach from PADDING / 2 plus W - PADDING. For
		// example, W 720 and PADDING 32 give a start of 80, a width of 208 and an end of 704.
		final float labelStartX = PADDING * 0.5f + 64.0f;
		final float labelWidth = (super.getStage().getCamera().viewportWidth - PADDING - 64.0f) / 3.0f;
		this.scoreButton.b(labelStartX);
		this.scoreButton.c(976.0f);
		this.scoreButton.d(labelWidth);
		this.scoreButton.e(64.0f);
		this.scoreButton.a(super.getSkins().getHighScoreStyles());
		
		this.movesButton.b(labelStartX + labelWidth);
		this.movesButton.c(976.0f);
		this.movesButton.d(labelWidth);
		this.movesButton.e(64.0f);
		this.movesButton.a(super.getSkins().getHighScoreStyles());
		
		this.comboButton.b(labelStartX + labelWidth * 2.0f);
		this.comboButton.c(976.0f);
		this.comboButton.d(labelWidth);
		this.comboButton.e(64.0f);
		this.comboButton.a(super.getSkins().getHighScoreStyles());
		
		for (int i = 0; i < this.rowBackgrounds.length; i++) {
			this.rowBackgrounds[i].b(PADDING * 0.5f);
			// Rows step down 80 per rank: 896, 816, 736, 656, 576.
			this.rowBackgrounds[i].c(896.0f - i * 80.0f);
			this.rowBackgrounds[i].d(super.getStage().getCamera().viewportWidth - PADDING);
			this.rowBackgrounds[i].e(64.0f);
		}

		// Update title label
		this.titleLabel.a(super.getSkins().getLabelStyle());
		this.titleLabel.b(super.getStage().getCamera().position.x);
		this.titleLabel.c(1104.0f);
		
		for (int i = 0; i < this.rankLabels.length; i++) {
			this.rankLabels[i].b(PADDING * 0.5f + 32.0f);
			// Takes the row value, adds 32 (half of the 64 given each row) and subtracts half of
			// the label's l().
			this.rankLabels[i].c(896.0f - i * 80.0f + 32.0f - this.rankLabels[i].l() * 0.5f);
			this.rankLabels[i].a(super.getSkins().getLabelStyleHighlight());
		}
		
		for (int i = 0; i < this.scoreLabels.length; i++) {
			// Each value column is placed 8 before the start of the next column: score at one
			// labelWidth, moves at two and combo at three past labelStartX.
			this.scoreLabels[i].b(labelStartX + labelWidth - 8.0f);
			this.scoreLabels[i].c(896.0f - i * 80.0f + 32.0f - this.scoreLabels[i].l() * 0.5f);
			this.scoreLabels[i].a(super.getSkins().getLabelStyleHighlight());
		}
		
		for (int i = 0; i < this.movesLabels.length; i++) {
			this.movesLabels[i].b(labelStartX + labelWidth * 2.0f - 8.0f);
			this.movesLabels[i].c(896.0f - i * 80.0f + 32.0f - this.movesLabels[i].l() * 0.5f);
			this.movesLabels[i].a(super.getSkins().getLabelStyleHighlight());
		}
		
		for (int i = 0; i < this.comboLabels.length; i++) {
			this.comboLabels[i].b(labelStartX + labelWidth * 3.0f - 8.0f);
			this.comboLabels[i].c(896.0f - i * 80.0f + 32.0f - this.comboLabels[i].l() * 0.5f);
			this.comboLabels[i].a(super.getSkins().getLabelStyleHighlight());
		}

		// Animate onscreen elements
		if (this.layoutPending) {
			this.animateIn();
			this.layoutPending = false;
		}
	}

	@Override
	public void animateOut(final a.a.m callback) {
		a.a.d anim = a.a.d.m();

		// Each step takes one eleventh of STAGGER_FRACTION.
		final float animDelay = STAGGER_FRACTION / 11.0f;

		// Animate title sliding out
		anim.o()
			.a(a.a.i.a(this.titleLabel, 4, animDelay).c(super.getStage().getCamera().viewportWidth))
			.a(a.a.i.a(this.titleLabel, 3, animDelay).c(0.0f))
			.p();
		
		anim.o()
			.a(a.a.i.a(this.scoreButton, 3, animDelay).c(0.0f))
			.a(a.a.i.a(this.scoreButton, 4, animDelay).c(super.getStage().getCamera().viewportWidth))
			.a(a.a.i.a(this.scoreButton, 6, animDelay).c(0.0f))
			.a(a.a.i.a(this.scoreButton, 7, animDelay).c(0.0f))
			.a(a.a.i.a(this.movesButton, 3, animDelay).c(0.0f))
			.a(a.a.i.a(this.movesButton, 4, animDelay).c(super.getStage().getCamera().viewportWidth))
			.a(a.a.i.a(this.movesButton, 6, animDelay).c(0.0f))
			.a(a.a.i.a(this.movesButton, 7, animDelay).c(0.0f))
			.a(a.a.i.a(this.comboButton, 3, animDelay).c(0.0f))
			.a(a.a.i.a(this.comboButton, 4, animDelay).c(super.getStage().getCamera().viewportWidth))
			.a(a.a.i.a(this.comboButton, 6, animDelay).c(0.0f))
			.a(a.a.i.a(this.comboButton, 7, animDelay).c(0.0f))
			.p();
		
		// The literal 5 must match the length of the row arrays.
		for (int i = 0; i < 5; i++) {
			anim.o()
				.a(a.a.i.a(this.rowBackgrounds[i], 3, animDelay).c(0.0f))
				.a(a.a.i.a(this.rowBackgrounds[i], 4, animDelay).c(super.getStage().getCamera().viewportWidth))
				.a(a.a.i.a(this.rowBackgrounds[i], 6, animDelay).c(0.0f))
				.a(a.a.i.a(this.rowBackgrounds[i], 7, animDelay).c(0.0f))
				.a(a.a.i.a(this.rankLabels[i], 3, animDelay).c(0.0f))
				.a(a.a.i.a(this.rankLabels[i], 4, animDelay).c(super.getStage().getCamera().viewportWidth))
				.a(a.a.i.a(this.scoreLabels[i], 3, animDelay).c(0.0f))
				.a(a.a.i.a(this.scoreLabels[i], 4, animDelay).c(super.getStage().getCamera().viewportWidth))
				.a(a.a.i.a(this.movesLabels[i], 3, animDelay).c(0.0f))
				.a(a.a.i.a(this.movesLabels[i], 4, animDelay).c(super.getStage().getCamera().viewportWidth))
				.a(a.a.i.a(this.comboLabels[i], 3, animDelay).c(0.0f))
				.a(a.a.i.a(this.comboLabels[i], 4, animDelay).c(super.getStage().getCamera().viewportWidth))
				.p();
		}
		
		for (int i = 0; i < this.buttons.length; i++) {
			anim.o()
				.a(a.a.i.a(this.buttons[i], 3, animDelay).c(0.0f))
				.a(a.a.i.a(this.buttons[i], 4, animDelay).c(super.getStage().getCamera().viewportWidth))
				.a(a.a.i.a(this.buttons[i], 7, animDelay).c(80.0f))
				.a(a.a.i.a(this.buttons[i], 6, animDelay).c(80.0f))
				.p();
		}
		
		// Execute callback when animation is complete
		anim.a(callback);
		
		// Execute animation
		anim.a(LineTerminatorGame.getTweenManager());
	}

	/*
	 * (non-Javadoc)
	 * @see me.telbevia.lineterminator.screen.BaseScreen#updateStage(float)
	 */
	@Override
	public void updateStage(final float delta) {
		super.updateStage(delta);

		// Escape or back key
		if (com.badlogic.gdx.h.d.c(131)
				|| com.badlogic.gdx.h.d.c(4)) {
			LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
			this.transitionTo(new MainMenuScreen());
		}
	}

	/*
	 * (non-Javadoc)
	 * @see me.telbevia.lineterminator.screen.BaseScreen#renderStage(float)
	 */
	@Override
	public void renderStage(final float delta) {
		super.renderStage(delta);
	}

	/*
	 * (non-Javadoc)
	 * @see me.telbevia.lineterminator.screen.BaseScreen#dispose()
	 */
	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void animateIn() {
		// Builds the entry animation. For each element it records the values set by resize, zeroes
		// them, and tweens back to the recorded values. It must run after resize has placed
		// everything, or the tweens would return to values that were never set.
		a.a.d anim = a.a.d.m();

		final float animDelay = STAGGER_FRACTION / 11.0f;

		// Buttons are visited from last to first, so their tweens are queued in reverse order.
		for (int i = this.buttons.length - 1; i >= 0; i--) {
			final float alpha = this.buttons[i].t().a;
			final float x = this.buttons[i].i();
			final float y = this.buttons[i].k();
			final float h = this.buttons[i].l();

			this.buttons[i].t().a = 0.0f;
			this.buttons[i].b(0.0f);
			this.buttons[i].d(80.0f);
			this.buttons[i].e(80.0f);

			// Animate button cascade
			anim.o()
				.a(a.a.i.a(this.buttons[i], 3, animDelay).c(alpha))
				.a(a.a.i.a(this.buttons[i], 4, animDelay).c(x))
				.a(a.a.i.a(this.buttons[i], 6, animDelay).c(y))
				.a(a.a.i.a(this.buttons[i], 7, animDelay).c(h))
				.p();
		}

		// Rows are queued from the bottom rank up. Index 4 is the last entry of the five-row
		// arrays.
		for (int i = 4; i >= 0; i--) {
			final float rowAlpha = this.rowBackgrounds[i].t().a;
			final float rowX = this.rowBackgrounds[i].i();
			final float rowY = this.rowBackgrounds[i].k();
			final float rowH = this.rowBackgrounds[i].l();
			
			final float rankLabelAlpha = this.rankLabels[i].t().a;
			final float rankLabelX = this.rankLabels[i].i();
			final float scoreLabelAlpha = this.scoreLabels[i].t().a;
			final float scoreLabelX = this.scoreLabels[i].i();
			final float movesLabelAlpha = this.movesLabels[i].t().a;
			final float movesLabelX = this.movesLabels[i].i();
			final float comboLabelAlpha = this.comboLabels[i].t().a;
			final float comboLabelX = this.comboLabels[i].i();
			
			this.rowBackgrounds[i].b(0.0f);
			this.rowBackgrounds[i].t().a = 0.0f;
			this.rowBackgrounds[i].d(0.0f);
			this.rowBackgrounds[i].e(0.0f);
			
			this.rankLabels[i].t().a = 0.0f;
			this.rankLabels[i].b(0.0f);
			this.scoreLabels[i].t().a = 0.0f;
			this.scoreLabels[i].b(0.0f);
			this.movesLabels[i].t().a = 0.0f;
			this.movesLabels[i].b(0.0f);
			this.comboLabels[i].t().a = 0.0f;
			this.comboLabels[i].b(0.0f);

			anim.o()
				.a(a.a.i.a(this.rowBackgrounds[i], 3, animDelay).c(rowAlpha))
				.a(a.a.i.a(this.rowBackgrounds[i], 4, animDelay).c(rowX))
				.a(a.a.i.a(this.rowBackgrounds[i], 6, animDelay).c(rowY))
				.a(a.a.i.a(this.rowBackgrounds[i], 7, animDelay).c(rowH))
				.a(a.a.i.a(this.rankLabels[i], 3, animDelay).c(rankLabelAlpha))
				.a(a.a.i.a(this.rankLabels[i], 4, animDelay).c(rankLabelX))
				.a(a.a.i.a(this.scoreLabels[i], 3, animDelay).c(scoreLabelAlpha))
				.a(a.a.i.a(this.scoreLabels[i], 4, animDelay).c(scoreLabelX))
				.a(a.a.i.a(this.movesLabels[i], 3, animDelay).c(movesLabelAlpha))
				.a(a.a.i.a(this.movesLabels[i], 4, animDelay).c(movesLabelX))
				.a(a.a.i.a(this.comboLabels[i], 3, animDelay).c(comboLabelAlpha))
				.a(a.a.i.a(this.comboLabels[i], 4, animDelay).c(comboLabelX))
				.p();
		}

		// The header buttons are recorded and zeroed like the rows, then tweened back together in
		// a single block.
		final float scoreButtonAlpha = this.scoreButton.t().a;
		final float scoreButtonX = this.scoreButton.i();
		final float scoreButtonY = this.scoreButton.k();
		final float scoreButtonW = this.scoreButton.l();
		
		final float movesButtonAlpha = this.movesButton.t().a;
		final float movesButtonX = this.movesButton.i();
		final float movesButtonY = this.movesButton.k();
		final float movesButtonW = this.movesButton.l();
		
		final float comboButtonAlpha = this.comboButton.t().a;
		final float comboButtonX = this.comboButton.i();
		final float comboButtonY = this.comboButton.k();
		final float comboButtonW = this.comboButton.l();
		
		this.scoreButton.t().a = 0.0f;
		this.scoreButton.b(0.0f);
		this.scoreButton.d(0.0f);
		this.scoreButton.e(0.0f);
		
		this.movesButton.t().a = 0.0f;
		this.movesButton.b(0.0f);
		this.movesButton.d(0.0f);
		this.movesButton.e(0.0f);
		
		this.comboButton.t().a = 0.0f;
		this.comboButton.b(0.0f);
		this.comboButton.d(0.0f);
		this.comboButton.e(0.0f);
		
		anim.o()
			.a(a.a.i.a(this.scoreButton, 3, animDelay).c(scoreButtonAlpha))
			.a(a.a.i.a(this.scoreButton, 4, animDelay).c(scoreButtonX))
			.a(a.a.i.a(this.scoreButton, 6, animDelay).c(scoreButtonY))
			.a(a.a.i.a(this.scoreButton, 7, animDelay).c(scoreButtonW))
			.a(a.a.i.a(this.movesButton, 3, animDelay).c(movesButtonAlpha))
			.a(a.a.i.a(this.movesButton, 4, animDelay).c(movesButtonX))
			.a(a.a.i.a(this.movesButton, 6, animDelay).c(movesButtonY))
			.a(a.a.i.a(this.movesButton, 7, animDelay).c(movesButtonW))
			.a(a.a.i.a(this.comboButton, 3, animDelay).c(comboButtonAlpha))
			.a(a.a.i.a(this.comboButton, 4, animDelay).c(comboButtonX))
			.a(a.a.i.a(this.comboButton, 6, animDelay).c(comboButtonY))
			.a(a.a.i.a(this.comboButton, 7, animDelay).c(comboButtonW))
			.p();

		// Slide title label in
		final float titleAlpha = this.titleLabel.t().a;
		final float titleX = this.titleLabel.i();
		this.titleLabel.t().a = 0.0f;
		this.titleLabel.b(0.0f);
		anim.o()
			.a(a.a.i.a(this.titleLabel, 3, animDelay).c(titleAlpha))
			.a(a.a.i.a(this.titleLabel, 4, animDelay).c(titleX))
			.p();

		// Execute animation
		anim.a(LineTerminatorGame.getTweenManager());
	}
}
