package me.telbevia.lineterminator.endscreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.score.HighScores;
import me.telbevia.lineterminator.score.ScoreRun;
import me.telbevia.lineterminator.score.Statistics;
import me.telbevia.lineterminator.screen.BaseScreen;
import me.telbevia.lineterminator.services.Achievement;
import me.telbevia.lineterminator.services.LeaderboardType;

/**
 * The <code>GameOverScreen</code> appears when a game is lost.
 * It shows some statistics on the game, including the score, playing time,
 * and number of moves made. It gives the player an option of returning to
 * the main menu or starting a new game immediately.
 */
public class GameOverScreen extends BaseScreen {
	/**
	 * Heights for the five labels, matched by index. Entry 0 is for the title, and entries 1 to 4
	 * are for the score, moves, combo and time lines.
	 */
	public static final float[] labelYPositions = { 1104.0f, 960.0f,
			848.0f, 736.0f, 624.0f };

	/**
	 * Y positions for the two buttons, matched by index to the buttons array.
	 */
	public static final float[] buttonYPositions = { 304.0f, 96.0f };

	private ScoreRun gameData;

	private Label[] labels;
	private TextButton[] buttons;

	private boolean layoutPending;


	/**
	 * Constructs a new <code>GameOverScreen</code> displaying the data
	 * in the supplied <code>ScoreRun</code>.
	 *
	 * @param gameData Data of game just finished.
	 */
	public GameOverScreen(final ScoreRun gameData) {
		this.gameData = gameData;

		// Create text labels
		this.labels = new Label[5];
		this.labels[0] = new Label("Game Over", super.getSkins().getTitleStyle());
		this.labels[1] = new Label("score: ", super.getSkins().getTextStyle());
		this.labels[2] = new Label("moves: ", super.getSkins().getTextStyle());
		this.labels[3] = new Label("max combo: ", super.getSkins().getTextStyle());
		this.labels[4] = new Label("time played: ", super.getSkins().getTextStyle());

		// Create button labels
		this.buttons = new TextButton[2];
		this.buttons[0] = new TextButton("Play Again", super.getSkins().getButtonStyle());
		this.buttons[1] = new TextButton("Main Menu", super.getSkins().getButtonStyle());

		// Assign event listeners to buttons
		this.buttons[0].addListener(new PlayAgainListener(this));
		this.buttons[1].addListener(new GameOverMenuListener(this));

		// Display labels
		for (int i = 0; i < this.labels.length; ++i) {
			this.labels[i].setWidth(0.0f);
			this.labels[i].setAlignment(Align.center);
			super.getStage().addActor(this.labels[i]);
		}

		// Display buttons
		for (int i = 0; i < this.buttons.length; ++i) {
			super.getStage().addActor(this.buttons[i]);
		}

		// Add game to high scores and statistics
		this.updateScores();

		// Layout for onscreen animation
		this.layoutPending = true;
	}

	/**
	 * Records the run once per screen, so building a second GameOverScreen for the same run would
	 * count it twice. The labels must exist before this runs, because a corrupt run rewrites the
	 * title.
	 */
	private void updateScores() {
		// Cheater checks
		if (this.gameData.isCorrupt()) {
			// A corrupt run is shown as CHEATER and reset, and nothing is saved or submitted. The
			// text set later in resize reads the reset run.
			this.labels[0].setText("CHEATER");
			this.gameData.reset();
		} else {
			// Update high scores
			HighScores highScores = new HighScores();
			// If the table can't be loaded, a reset one is used so this run is still inserted and
			// saved.
			if (!highScores.load()) {
				highScores.reset();
			}
			highScores.insertRun(this.gameData);
			highScores.save();

			// Update statistics
			Statistics statistics = new Statistics();
			if (!statistics.load()) {
				statistics.reset();
			}

			// The statistics are updated and saved before the achievement checks below, so those
			// checks read totals that already include this run.
			statistics.setPlayTime(statistics.getPlayTime() + this.gameData.getTotalTime());
			statistics.setMovesMade(statistics.getMovesMade() + this.gameData.getHitCount());
			statistics.setLinesTerminated(statistics.getLinesTerminated() + this.gameData.getTotalCount());
			statistics.save();

			// Update leaderboards if possible
			if (LineTerminatorGame.getServices().isSignedIn()) {
				LineTerminatorGame.getServices().onLeaderboardScore(LeaderboardType.BEST_SCORE, this.gameData.getScore());
				LineTerminatorGame.getServices().onLeaderboardScore(LeaderboardType.MOST_MOVES, this.gameData.getHitCount());
				LineTerminatorGame.getServices().onLeaderboardScore(LeaderboardType.BIGGEST_COMBO, this.gameData.getMaxPoints());

				// Update achievements
				Achievement.unlockScoreAchievements(this.gameData.getScore());
				Achievement.unlockMovesAchievements(this.gameData.getHitCount());
				Achievement.unlockComboAchievements(this.gameData.getMaxPoints());
				// Play time is kept in milliseconds. Dividing by 60000 and then by 60 gives whole
				// hours, e.g. 9,000,000 ms is 150 minutes and so 2 hours.
				Achievement.unlockHoursAchievements((int) (statistics.getPlayTime() / 60000L / 60L));
				Achievement.unlockSumMovesAchievements(statistics.getMovesMade());
				Achievement.unlockTerminationAchievements(statistics.getLinesTerminated());
			}
		}
	}

	/*
	 * (non-Javadoc) @see
	 * me.telbevia.lineterminator.screen.BaseScreen#resize(int, int)
	 */
	@Override
	public void resize(final int width, final int height) {
		super.resize(width, height);

		// Update buttons
		for (int i = 0; i < this.buttons.length; ++i) {
			this.buttons[i].setX(PADDING);
			this.buttons[i].setY(GameOverScreen.buttonYPositions[i]);
			this.buttons[i].setWidth(super.getStage().getCamera().viewportWidth - PADDING * 2.0f);
			this.buttons[i].setHeight(144.0f);
			this.buttons[i].setStyle(super.getSkins().getButtonStyle());
		}

		// Find time played
		long totalSeconds = this.gameData.getTotalTime() / 1000L;
		// Total time is in milliseconds, e.g. 125,000 ms gives 125 s, which is shown as 2 min 5
		// sec.
		long minutes = totalSeconds / 60L;
		long seconds = totalSeconds % 60L;

		// Update text labels
		this.labels[1].setText("score: "
				+ this.gameData.getScore());
		this.labels[2].setText("moves: "
				+ this.gameData.getHitCount());
		this.labels[3].setText("max combo: "
				+ this.gameData.getMaxPoints());
		this.labels[4].setText("time: " + minutes
				+ " min, " + seconds + " sec");
		for (int i = 0; i < this.labels.length; ++i) {
			if (i == 0) {
				this.labels[i].setStyle(super.getSkins().getTitleStyle());
			} else {
				this.labels[i].setStyle(super.getSkins().getTextStyle());
			}
			this.labels[i].setX(super.getStage().getCamera().position.x);
			this.labels[i].setY(GameOverScreen.labelYPositions[i]);
		}

		// Animate on
		if (this.layoutPending) {
			this.animateIn();
			this.layoutPending = false;
		}
	}

	/*
	 * (non-Javadoc) @see
	 * me.telbevia.lineterminator.screen.BaseScreen#updateStage(float)
	 */
	@Override
	public void updateStage(final float delta) {
		super.updateStage(delta);

		// Escape or back key
		if (Gdx.input.isKeyPressed(Keys.ESCAPE)
				|| Gdx.input.isKeyPressed(Keys.BACK)) {
			LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_BACK);
			this.transitionTo(new MainMenuScreen());
		}
	}

	/*
	 * (non-Javadoc) @see
	 * me.telbevia.lineterminator.screen.BaseScreen#renderStage(float)
	 */
	@Override
	public void renderStage(final float delta) {
		super.renderStage(delta);
	}

	/*
	 * (non-Javadoc) @see me.telbevia.lineterminator.screen.BaseScreen#dispose()
	 */
	@Override
	public void dispose() {
		super.dispose();
	}
}
