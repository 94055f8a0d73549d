/*
 * Shows the saved top five runs as a table of rank, score, moves and combo, which can be refilled
 * from any of three rankings, with Online and Back buttons below it. The constructor builds every
 * actor and adds it to the stage. It then loads the HighScores data, resetting it when loading
 * fails, and fills the table from the score ranking. When signed in to the game services, it also
 * submits each ranking's best entry and unlocks the matching achievements. Positions are set only
 * in resize, and the first resize calls animateIn, which depends on them; animateOut plays an exit
 * sequence before running its callback.
 */
package me.telbevia.lineterminator.endscreens;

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
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.score.HighScores;
import me.telbevia.lineterminator.screen.BaseScreen;
import me.telbevia.lineterminator.services.Achievement;
import me.telbevia.lineterminator.services.LeaderboardType;

public class HighScoresScreen extends BaseScreen {
	/**
	 * Half-transparent black tint for the row strips; animateIn reads this 0.5 alpha back from
	 * each strip as the value to fade in to.
	 */
	public static final Color overlayColor = new Color(0.0f, 0.0f, 0.0f, 0.5f);
	/**
	 * Y positions for the Online and Back buttons, matched by index.
	 */
	public static final float[] buttonYPositions = new float[] { 304.0f, 96.0f };

	private Label titleLabel;

	/**
	 * Online at index 0 and Back at index 1; the order must match buttonYPositions and the
	 * listeners attached in the constructor.
	 */
	private TextButton[] buttons;

	/**
	 * Column headers, each with a listener of its own; resize places them side by side above the
	 * score, moves and combo columns.
	 */
	private TextButton scoreButton;
	private TextButton movesButton;
	private TextButton comboButton;

	/**
	 * One strip per table row, where index 0 is the top row (rank 1).
	 */
	private Image[] rowBackgrounds;
	
	/**
	 * Index i of each cell array belongs to row i, which resize places at y = 896 - i * 80. These
	 * arrays and rowBackgrounds must all stay at five entries, because animateIn and animateOut
	 * loop over a fixed five rows.
	 */
	private Label[] rankLabels;
	private Label[] scoreLabels;
	private Label[] movesLabels;
	private Label[] comboLabels;
	
	/**
	 * Loaded once in the constructor; the show methods read its three rankings, each expected to
	 * hold at least five runs.
	 */
	private HighScores scoreData;

	/**
	 * True until the first resize has laid everything out and started animateIn.
	 */
	private boolean layoutPending;


	public HighScoresScreen() {
		this.titleLabel = new Label("High Scores", super.getSkins().getTitleStyle());

		// Create buttons
		this.buttons = new TextButton[] {
			new TextButton("Online",	super.getSkins().getButtonStyle()),
			new TextButton("Back", super.getSkins().getButtonStyle())
		};
		
		this.scoreButton = new TextButton("score", super.getSkins().getHighScoreButtonStyle());
		this.movesButton = new TextButton("moves", super.getSkins().getHighScoreButtonStyle());
		this.comboButton = new TextButton("combo", super.getSkins().getHighScoreButtonStyle());
		
		this.rowBackgrounds = new Image[5];
		for (int i = 0; i < this.rowBackgrounds.length; i++) {
			// Each row gets its own Image, so its colour and size can be tweened separately from
			// the other rows.
			this.rowBackgrounds[i] = new Image(LineTerminatorGame.getRenderTarget().getPixel());
			this.rowBackgrounds[i].setColor(HighScoresScreen.overlayColor);
		}
		
		this.rankLabels = new Label[5];
		for (int i = 0; i < this.rankLabels.length; i++) {
			// Rank text is fixed: row i always reads i + 1 followed by a dot, whichever ranking is
			// shown.
			this.rankLabels[i] = new Label(Integer.toString(i + 1) + ".", super.getSkins().getHighScoreTextStyle());
		}
		
		// The initial text of the value labels is replaced by showBestScores before the
		// constructor returns.
		this.scoreLabels = new Label[5];
		for (int i = 0; i < this.scoreLabels.length; i++) {
			this.scoreLabels[i] = new Label("88888", super.getSkins().getHighScoreTextStyle());
		}
		
		this.movesLabels = new Label[5];
		for (int i = 0; i < this.movesLabels.length; i++) {
			this.movesLabels[i] = new Label("8888", super.getSkins().getHighScoreTextStyle());
		}
		
		this.comboLabels = new Label[5];
		for (int i = 0; i < this.comboLabels.length; i++) {
			this.comboLabels[i] = new Label("8888", super.getSkins().getHighScoreTextStyle());
		}

		// Setup event listeners
		this.buttons[0].addListener(new OnlineListener(this));
		this.buttons[1].addListener(new MenuBackListener(this));
		
		// The show methods below are package-private, so other classes in this package can call
		// them.
		this.scoreButton.addListener(new ForwardOneListener(this));
		this.movesButton.addListener(new ForwardTwoListener(this));
		this.comboButton.addListener(new ForwardThreeListener(this));
		
		// Add title to stage
		this.titleLabel.setWidth(0.0f);
		// Zero width with center alignment makes the text straddle the X it is given; resize sets
		// that X to the camera's centre.
		this.titleLabel.setAlignment(Align.center);
		super.getStage().addActor(this.titleLabel);
		
		// Add buttons to stage
		for (int i = 0; i < this.buttons.length; ++i) {
			super.getStage().addActor(this.buttons[i]);
		}
		
		// Header text is right-aligned with 8 units of right padding, the same inset resize uses
		// for the value labels under it.
		this.scoreButton.getLabel().setAlignment(Align.right);
		this.movesButton.getLabel().setAlignment(Align.right);
		this.comboButton.getLabel().setAlignment(Align.right);
		
		this.scoreButton.padRight(8.0f);
		this.movesButton.padRight(8.0f);
		this.comboButton.padRight(8.0f);
		super.getStage().addActor(this.scoreButton);
		super.getStage().addActor(this.movesButton);
		super.getStage().addActor(this.comboButton);
		
		// The stage draws actors in the order they were added, so strips added here, before any
		// cell label, stay behind the rank and value text.
		for (int i = 0; i < this.rowBackgrounds.length; i++) {
			super.getStage().addActor(this.rowBackgrounds[i]);
		}
		
		for (int i = 0; i < this.rankLabels.length; i++) {
			this.rankLabels[i].setWidth(0.0f);
			this.rankLabels[i].setAlignment(Align.center);
			super.getStage().addActor(this.rankLabels[i]);
		}

		for (int i = 0; i < this.scoreLabels.length; i++) {
			this.scoreLabels[i].setWidth(0.0f);
			// Zero width with right alignment makes each number end at the X set in resize, so
			// values of different lengths line up on the right.
			this.scoreLabels[i].setAlignment(Align.right);
			super.getStage().addActor(this.scoreLabels[i]);
		}
		
		for (int i = 0; i < this.movesLabels.length; i++) {
			this.movesLabels[i].setWidth(0.0f);
			this.movesLabels[i].setAlignment(Align.right);
			super.getStage().addActor(this.movesLabels[i]);
		}
		
		for (int i = 0; i < this.comboLabels.length; i++) {
			this.comboLabels[i].setWidth(0.0f);
			this.comboLabels[i].setAlignment(Align.right);
			super.getStage().addActor(this.comboLabels[i]);
		}
		
		// A failed load falls back to reset, so the table and the submissions below are filled
		// from reset data instead.
		this.scoreData = new HighScores();
		if (!scoreData.load()) {
			scoreData.reset();
		}
		
		// The score ranking is the one shown first.
		this.showBestScores();
		
		// Update leaderboards and achievements if signed in
		if (LineTerminatorGame.getServices().isSignedIn()) {
			// Only index 0 of each ranking, its best run, is submitted; the calls repeat on each
			// visit while signed in.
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
	 * Fills all three columns of row i from the i-th run of the score ranking, so each row shows
	 * one run's score, moves and combo together. Needs at least as many runs as there are labels,
	 * which is five.
	 */
	final void showBestScores() {
		for (int i = 0; i < this.scoreLabels.length; i++) {
			this.scoreLabels[i].setText(Integer.toString(this.scoreData.getTopScores()[i].getScore()));
		}
		for (int i = 0; i < this.movesLabels.length; i++) {
			this.movesLabels[i].setText(Integer.toString(this.scoreData.getTopScores()[i].getHitCount()));
		}
		for (int i = 0; i < this.comboLabels.length; i++) {
			this.comboLabels[i].setText(Integer.toString(this.scoreData.getTopScores()[i].getMaxPoints()));
		}
	}
	
	/**
	 * Same as showBestScores, but from the moves ranking; row 1 is the run with the most moves,
	 * and its score and combo come from that same run.
	 */
	final void showMostMoves() {
		for (int i = 0; i < this.scoreLabels.length; i++) {
			this.scoreLabels[i].setText(Integer.toString(this.scoreData.getTopHits()[i].getScore()));
		}
		for (int i = 0; i < this.movesLabels.length; i++) {
			this.movesLabels[i].setText(Integer.toString(this.scoreData.getTopHits()[i].getHitCount()));
		}
		for (int i = 0; i < this.comboLabels.length; i++) {
			this.comboLabels[i].setText(Integer.toString(this.scoreData.getTopHits()[i].getMaxPoints()));
		}
	}
	
	/**
	 * Same again, from the combo ranking.
	 */
	final void showBiggestCombos() {
		for (int i = 0; i < this.scoreLabels.length; i++) {
			this.scoreLabels[i].setText(Integer.toString(this.scoreData.getTopPoints()[i].getScore()));
		}
		for (int i = 0; i < this.movesLabels.length; i++) {
			this.movesLabels[i].setText(Integer.toString(this.scoreData.getTopPoints()[i].getHitCount()));
		}
		for (int i = 0; i < this.comboLabels.length; i++) {
			this.comboLabels[i].setText(Integer.toString(this.scoreData.getTopPoints()[i].getMaxPoints()));
		}
	}

	@Override
	public void resize(final int width, final int height) {
		// Every position and size below is recomputed from the camera's viewport width on each
		// resize, not only the first.
		super.resize(width, height);

		// Update buttons
		for (int i = 0; i < this.buttons.length; ++i) {
			this.buttons[i].setX(PADDING);
			this.buttons[i].setY(HighScoresScreen.buttonYPositions[i]);
			// Buttons span the viewport minus PADDING on both sides; with a 720-wide viewport and
			// a PADDING of 32, that is 656 wide.
			this.buttons[i].setWidth(super.getStage().getCamera().viewportWidth - PADDING * 2.0f);
			this.buttons[i].setHeight(144.0f);
			this.buttons[i].setStyle(super.getSkins().getButtonStyle());
		}
		
		// The first 64 units after the half-padding margin hold the rank column, and the rest is
		// split into three equal columns. With a 720-wide viewport and a PADDING of 32, the start
		// is 16 + 64 = 80 and each column is (720 - 32 - 64) / 3 = 208 wide. The columns then span
		// 80-288, 288-496 and 496-704, ending at 720 - 16, the same right edge as the row strips.
		final float labelStartX = PADDING * 0.5f + 64.0f;
		final float labelWidth = (super.getStage().getCamera().viewportWidth - PADDING - 64.0f) / 3.0f;
		this.scoreButton.setX(labelStartX);
		// Headers occupy 976-1040, 16 units above the top strip, which ends at 960.
		this.scoreButton.setY(976.0f);
		this.scoreButton.setWidth(labelWidth);
		this.scoreButton.setHeight(64.0f);
		this.scoreButton.setStyle(super.getSkins().getHighScoreButtonStyle());
		
		this.movesButton.setX(labelStartX + labelWidth);
		this.movesButton.setY(976.0f);
		this.movesButton.setWidth(labelWidth);
		this.movesButton.setHeight(64.0f);
		this.movesButton.setStyle(super.getSkins().getHighScoreButtonStyle());
		
		this.comboButton.setX(labelStartX + labelWidth * 2.0f);
		this.comboButton.setY(976.0f);
		this.comboButton.setWidth(labelWidth);
		this.comboButton.setHeight(64.0f);
		this.comboButton.setStyle(super.getSkins().getHighScoreButtonStyle());
		
		for (int i = 0; i < this.rowBackgrounds.length; i++) {
			this.rowBackgrounds[i].setX(PADDING * 0.5f);
			// Rows step down by 80 with 64-high strips, leaving a 16-unit gap between them: row 0
			// spans 896-960 and row 4 spans 576-640.
			this.rowBackgrounds[i].setY(896.0f - i * 80.0f);
			this.rowBackgrounds[i].setWidth(super.getStage().getCamera().viewportWidth - PADDING);
			this.rowBackgrounds[i].setHeight(64.0f);
		}

		// Update title label
		this.titleLabel.setStyle(super.getSkins().getTitleStyle());
		this.titleLabel.setX(super.getStage().getCamera().position.x);
		this.titleLabel.setY(1104.0f);
		
		for (int i = 0; i < this.rankLabels.length; i++) {
			// PADDING / 2 + 32 is the middle of the 64-wide rank strip before the first column.
			this.rankLabels[i].setX(PADDING * 0.5f + 32.0f);
			// Takes the row value, adds 32 (half of the 64 given each row) and subtracts half of
			// the label's getHeight().
			this.rankLabels[i].setY(896.0f - i * 80.0f + 32.0f - this.rankLabels[i].getHeight() * 0.5f);
			this.rankLabels[i].setStyle(super.getSkins().getHighScoreTextStyle());
		}
		
		for (int i = 0; i < this.scoreLabels.length; i++) {
			// Each value ends 8 units short of its column's right edge, matching the header's
			// padRight; in the example above the score column gives 80 + 208 - 8 = 280.
			this.scoreLabels[i].setX(labelStartX + labelWidth - 8.0f);
			this.scoreLabels[i].setY(896.0f - i * 80.0f + 32.0f - this.scoreLabels[i].getHeight() * 0.5f);
			this.scoreLabels[i].setStyle(super.getSkins().getHighScoreTextStyle());
		}
		
		for (int i = 0; i < this.movesLabels.length; i++) {
			this.movesLabels[i].setX(labelStartX + labelWidth * 2.0f - 8.0f);
			this.movesLabels[i].setY(896.0f - i * 80.0f + 32.0f - this.movesLabels[i].getHeight() * 0.5f);
			this.movesLabels[i].setStyle(super.getSkins().getHighScoreTextStyle());
		}
		
		for (int i = 0; i < this.comboLabels.length; i++) {
			this.comboLabels[i].setX(labelStartX + labelWidth * 3.0f - 8.0f);
			this.comboLabels[i].setY(896.0f - i * 80.0f + 32.0f - this.comboLabels[i].getHeight() * 0.5f);
			this.comboLabels[i].setStyle(super.getSkins().getHighScoreTextStyle());
		}

		// Animate onscreen elements
		if (this.layoutPending) {
			this.animateIn();
			this.layoutPending = false;
		}
	}

	/**
	 * Builds one sequence of nine parallel steps, each STAGGER_FRACTION / 11 long, so the exit
	 * takes 9/11 of STAGGER_FRACTION in all. The order is title, headers, the five rows from top
	 * to bottom, then Online and Back. The callback is attached to the whole timeline, so it runs
	 * only after the last step ends.
	 */
	@Override
	public void animateOut(final TweenCallback callback) {
		Timeline anim = Timeline.createSequence();

		// Each step takes one eleventh of STAGGER_FRACTION.
		final float stepDuration = STAGGER_FRACTION / 11.0f;

		// Animate title sliding out
		anim.beginParallel()
			.push(Tween.to(this.titleLabel, 4, stepDuration).target(super.getStage().getCamera().viewportWidth))
			.push(Tween.to(this.titleLabel, 3, stepDuration).target(0.0f))
			.end();
		
		// All three headers leave together in a single step, toward the same end values.
		anim.beginParallel()
			.push(Tween.to(this.scoreButton, 3, stepDuration).target(0.0f))
			.push(Tween.to(this.scoreButton, 4, stepDuration).target(super.getStage().getCamera().viewportWidth))
			.push(Tween.to(this.scoreButton, 6, stepDuration).target(0.0f))
			.push(Tween.to(this.scoreButton, 7, stepDuration).target(0.0f))
			.push(Tween.to(this.movesButton, 3, stepDuration).target(0.0f))
			.push(Tween.to(this.movesButton, 4, stepDuration).target(super.getStage().getCamera().viewportWidth))
			.push(Tween.to(this.movesButton, 6, stepDuration).target(0.0f))
			.push(Tween.to(this.movesButton, 7, stepDuration).target(0.0f))
			.push(Tween.to(this.comboButton, 3, stepDuration).target(0.0f))
			.push(Tween.to(this.comboButton, 4, stepDuration).target(super.getStage().getCamera().viewportWidth))
			.push(Tween.to(this.comboButton, 6, stepDuration).target(0.0f))
			.push(Tween.to(this.comboButton, 7, stepDuration).target(0.0f))
			.end();
		
		// Rows leave top first; the bound of 5 matches the fixed row count.
		for (int i = 0; i < 5; i++) {
			anim.beginParallel()
				.push(Tween.to(this.rowBackgrounds[i], 3, stepDuration).target(0.0f))
				.push(Tween.to(this.rowBackgrounds[i], 4, stepDuration).target(super.getStage().getCamera().viewportWidth))
				.push(Tween.to(this.rowBackgrounds[i], 6, stepDuration).target(0.0f))
				.push(Tween.to(this.rowBackgrounds[i], 7, stepDuration).target(0.0f))
				.push(Tween.to(this.rankLabels[i], 3, stepDuration).target(0.0f))
				.push(Tween.to(this.rankLabels[i], 4, stepDuration).target(super.getStage().getCamera().viewportWidth))
				.push(Tween.to(this.scoreLabels[i], 3, stepDuration).target(0.0f))
				.push(Tween.to(this.scoreLabels[i], 4, stepDuration).target(super.getStage().getCamera().viewportWidth))
				.push(Tween.to(this.movesLabels[i], 3, stepDuration).target(0.0f))
				.push(Tween.to(this.movesLabels[i], 4, stepDuration).target(super.getStage().getCamera().viewportWidth))
				.push(Tween.to(this.comboLabels[i], 3, stepDuration).target(0.0f))
				.push(Tween.to(this.comboLabels[i], 4, stepDuration).target(super.getStage().getCamera().viewportWidth))
				.end();
		}
		
		// The 80 targets mirror the 80 that animateIn sets as the buttons' starting width and
		// height.
		for (int i = 0; i < this.buttons.length; i++) {
			anim.beginParallel()
				.push(Tween.to(this.buttons[i], 3, stepDuration).target(0.0f))
				.push(Tween.to(this.buttons[i], 4, stepDuration).target(super.getStage().getCamera().viewportWidth))
				.push(Tween.to(this.buttons[i], 7, stepDuration).target(80.0f))
				.push(Tween.to(this.buttons[i], 6, stepDuration).target(80.0f))
				.end();
		}
		
		// Execute callback when animation is complete
		anim.setCallback(callback);
		
		// Execute animation
		anim.start(LineTerminatorGame.getTweenManager());
	}

	/*
	 * (non-Javadoc)
	 * @see me.telbevia.lineterminator.screen.BaseScreen#updateStage(float)
	 */
	@Override
	public void updateStage(final float delta) {
		// Checked each update: while Escape or Back is held, this plays the back sound and
		// transitions to a new MainMenuScreen.
		super.updateStage(delta);

		// Escape or back key
		if (Gdx.input.isKeyPressed(Keys.ESCAPE)
				|| Gdx.input.isKeyPressed(Keys.BACK)) {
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
		// Adds no drawing beyond the base class.
		super.renderStage(delta);
	}

	/*
	 * (non-Javadoc)
	 * @see me.telbevia.lineterminator.screen.BaseScreen#dispose()
	 */
	@Override
	public void dispose() {
		// Releases nothing beyond what the base class disposes.
		super.dispose();
	}

	/**
	 * Plays the entrance bottom-up as nine steps of STAGGER_FRACTION / 11: Back then Online, rows
	 * 5 to 1, the three headers together, then the title. For each actor it saves the alpha, X
	 * and, where tweened, the size left by resize, collapses it to X 0 and alpha 0, and tweens it
	 * back to the saved values. It must therefore run after resize has laid everything out.
	 */
	@Override
	public void animateIn() {
		Timeline anim = Timeline.createSequence();

		final float stepDuration = STAGGER_FRACTION / 11.0f;

		for (int i = this.buttons.length - 1; i >= 0; i--) {
			// Each button starts as an 80-by-80 block at X 0, then grows back to its full width
			// and 144 height.
			final float alpha = this.buttons[i].getColor().a;
			final float x = this.buttons[i].getX();
			final float w = this.buttons[i].getWidth();
			final float h = this.buttons[i].getHeight();

			this.buttons[i].getColor().a = 0.0f;
			this.buttons[i].setX(0.0f);
			this.buttons[i].setWidth(80.0f);
			this.buttons[i].setHeight(80.0f);

			// Animate button cascade
			anim.beginParallel()
				.push(Tween.to(this.buttons[i], 3, stepDuration).target(alpha))
				.push(Tween.to(this.buttons[i], 4, stepDuration).target(x))
				.push(Tween.to(this.buttons[i], 6, stepDuration).target(w))
				.push(Tween.to(this.buttons[i], 7, stepDuration).target(h))
				.end();
		}

		for (int i = 4; i >= 0; i--) {
			// Row strips grow from zero size, while the cell labels keep their zero width and only
			// slide in from X 0 and fade in.
			final float rowAlpha = this.rowBackgrounds[i].getColor().a;
			final float rowX = this.rowBackgrounds[i].getX();
			final float rowW = this.rowBackgrounds[i].getWidth();
			final float rowH = this.rowBackgrounds[i].getHeight();
			
			final float rankLabelAlpha = this.rankLabels[i].getColor().a;
			final float rankLabelX = this.rankLabels[i].getX();
			final float scoreLabelAlpha = this.scoreLabels[i].getColor().a;
			final float scoreLabelX = this.scoreLabels[i].getX();
			final float movesLabelAlpha = this.movesLabels[i].getColor().a;
			final float movesLabelX = this.movesLabels[i].getX();
			final float comboLabelAlpha = this.comboLabels[i].getColor().a;
			final float comboLabelX = this.comboLabels[i].getX();
			
			this.rowBackgrounds[i].setX(0.0f);
			this.rowBackgrounds[i].getColor().a = 0.0f;
			this.rowBackgrounds[i].setWidth(0.0f);
			this.rowBackgrounds[i].setHeight(0.0f);
			
			this.rankLabels[i].getColor().a = 0.0f;
			this.rankLabels[i].setX(0.0f);
			this.scoreLabels[i].getColor().a = 0.0f;
			this.scoreLabels[i].setX(0.0f);
			this.movesLabels[i].getColor().a = 0.0f;
			this.movesLabels[i].setX(0.0f);
			this.comboLabels[i].getColor().a = 0.0f;
			this.comboLabels[i].setX(0.0f);

			anim.beginParallel()
				.push(Tween.to(this.rowBackgrounds[i], 3, stepDuration).target(rowAlpha))
				.push(Tween.to(this.rowBackgrounds[i], 4, stepDuration).target(rowX))
				.push(Tween.to(this.rowBackgrounds[i], 6, stepDuration).target(rowW))
				.push(Tween.to(this.rowBackgrounds[i], 7, stepDuration).target(rowH))
				.push(Tween.to(this.rankLabels[i], 3, stepDuration).target(rankLabelAlpha))
				.push(Tween.to(this.rankLabels[i], 4, stepDuration).target(rankLabelX))
				.push(Tween.to(this.scoreLabels[i], 3, stepDuration).target(scoreLabelAlpha))
				.push(Tween.to(this.scoreLabels[i], 4, stepDuration).target(scoreLabelX))
				.push(Tween.to(this.movesLabels[i], 3, stepDuration).target(movesLabelAlpha))
				.push(Tween.to(this.movesLabels[i], 4, stepDuration).target(movesLabelX))
				.push(Tween.to(this.comboLabels[i], 3, stepDuration).target(comboLabelAlpha))
				.push(Tween.to(this.comboLabels[i], 4, stepDuration).target(comboLabelX))
				.end();
		}

		// The headers are captured and collapsed together so that they grow in as one step.
		final float scoreButtonAlpha = this.scoreButton.getColor().a;
		final float scoreButtonX = this.scoreButton.getX();
		final float scoreButtonWidth = this.scoreButton.getWidth();
		final float scoreButtonHeight = this.scoreButton.getHeight();
		
		final float movesButtonAlpha = this.movesButton.getColor().a;
		final float movesButtonX = this.movesButton.getX();
		final float movesButtonWidth = this.movesButton.getWidth();
		final float movesButtonHeight = this.movesButton.getHeight();
		
		final float comboButtonAlpha = this.comboButton.getColor().a;
		final float comboButtonX = this.comboButton.getX();
		final float comboButtonWidth = this.comboButton.getWidth();
		final float comboButtonHeight = this.comboButton.getHeight();
		
		this.scoreButton.getColor().a = 0.0f;
		this.scoreButton.setX(0.0f);
		this.scoreButton.setWidth(0.0f);
		this.scoreButton.setHeight(0.0f);
		
		this.movesButton.getColor().a = 0.0f;
		this.movesButton.setX(0.0f);
		this.movesButton.setWidth(0.0f);
		this.movesButton.setHeight(0.0f);
		
		this.comboButton.getColor().a = 0.0f;
		this.comboButton.setX(0.0f);
		this.comboButton.setWidth(0.0f);
		this.comboButton.setHeight(0.0f);
		
		anim.beginParallel()
			.push(Tween.to(this.scoreButton, 3, stepDuration).target(scoreButtonAlpha))
			.push(Tween.to(this.scoreButton, 4, stepDuration).target(scoreButtonX))
			.push(Tween.to(this.scoreButton, 6, stepDuration).target(scoreButtonWidth))
			.push(Tween.to(this.scoreButton, 7, stepDuration).target(scoreButtonHeight))
			.push(Tween.to(this.movesButton, 3, stepDuration).target(movesButtonAlpha))
			.push(Tween.to(this.movesButton, 4, stepDuration).target(movesButtonX))
			.push(Tween.to(this.movesButton, 6, stepDuration).target(movesButtonWidth))
			.push(Tween.to(this.movesButton, 7, stepDuration).target(movesButtonHeight))
			.push(Tween.to(this.comboButton, 3, stepDuration).target(comboButtonAlpha))
			.push(Tween.to(this.comboButton, 4, stepDuration).target(comboButtonX))
			.push(Tween.to(this.comboButton, 6, stepDuration).target(comboButtonWidth))
			.push(Tween.to(this.comboButton, 7, stepDuration).target(comboButtonHeight))
			.end();

		// Slide title label in
		final float titleAlpha = this.titleLabel.getColor().a;
		// The title only slides and fades in; its zero width is left as it is.
		final float titleX = this.titleLabel.getX();
		this.titleLabel.getColor().a = 0.0f;
		this.titleLabel.setX(0.0f);
		anim.beginParallel()
			.push(Tween.to(this.titleLabel, 3, stepDuration).target(titleAlpha))
			.push(Tween.to(this.titleLabel, 4, stepDuration).target(titleX))
			.end();

		// Execute animation
		anim.start(LineTerminatorGame.getTweenManager());
	}
}
