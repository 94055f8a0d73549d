/*
 * Robolectric tests of the Play games link through the stubbed Games client. Signed in, a game
 * over submits the run to three leaderboards and unlocks the tiers reached by its values and the
 * lifetime statistics. High Scores then submits the best of each table again, and Online starts
 * the leaderboards activity. Signed out, nothing is submitted and Online shows a toast.
 */
package me.telbevia.lineterminator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.Games;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import me.telbevia.lineterminator.endscreens.GameOverScreen;
import me.telbevia.lineterminator.endscreens.HighScoresScreen;
import me.telbevia.lineterminator.menu.GameScreen;
import me.telbevia.lineterminator.score.HighScores;
import me.telbevia.lineterminator.score.ScoreRun;
import me.telbevia.lineterminator.score.Statistics;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
	@Before
	public void clearPlayRecords() {
		// The stub records unlocks and scores in static collections, which would otherwise carry
		// over from one test to the next.
		Games.Achievements.unlocked.clear();
		Games.Leaderboards.scores.clear();
	}

	/** Plays a game whose run scores 26 in 3 moves, 5 lines terminated, max combo 5, and lets it end. */
	private static void playGameToTheEnd(Player player) {
		player.click("Play");
		GameScreen game = (GameScreen) player.screen();
		ScoreRun run = game.getScoreRun();
		run.addHit(5, 2);
		run.addHit(5, 2);
		run.addHit(7, 1);
		game.endGame(); // what the board calls when no cell is left
		// Two seconds of frames let the game-over screen take over before it is checked.
		player.wait(2f);
		assertTrue(player.screen() instanceof GameOverScreen);
	}

	private static String logOf(String tag) {
		return ShadowLog.getLogsForTag(tag).toString();
	}

	/**
	 * The keys are the ids LeaderboardType.getExternalId builds: "leaderboard_" plus the
	 * constant's name.
	 */
	private static Map<String, Long> boards(long score, long moves, long combo) {
		Map<String, Long> boards = new HashMap<>();
		boards.put("leaderboard_BEST_SCORE", score);
		boards.put("leaderboard_MOST_MOVES", moves);
		boards.put("leaderboard_BIGGEST_COMBO", combo);
		return boards;
	}

	@Test
	public void signedInGameOverReachesLeaderboardsAndAchievements() {
		Player player = Player.start(true);
		// The sign-in outcome is read from the launcher's log under this tag, matched exactly as
		// logged.
		assertTrue(logOf("AndroidLauncher").contains("login succesfull"));
		// lifetime totals just under the first tiers of total moves and lines terminated, one hour played
		Statistics statistics = new Statistics();
		statistics.reset();
		// 3600000 ms is one hour, reaching HOURS_1. With the run's 3 moves and 5 lines, 498 and 46
		// become 501 and 51, past the 500 and 50 tiers.
		statistics.setPlayTime(3600000L);
		statistics.setMovesMade(498);
		statistics.setLinesTerminated(46);
		statistics.save();
		// an earlier run with more moves (10) but no score or combo
		ScoreRun longRun = new ScoreRun();
		for (int i = 0; i < 10; i++)
			longRun.addHit(0, 0);
		HighScores table = new HighScores();
		table.reset();
		table.insertRun(longRun);
		table.save();

		playGameToTheEnd(player);
		// Only this run's values are expected: score 26, 3 moves, combo 5.
		assertEquals(boards(26, 3, 5), Games.Leaderboards.scores);
		// Score 26 passes only SCORE_25, and combo 5 only COMBO_4. Three moves reach no moves
		// tier, and WELCOME's threshold is 0.
		assertEquals(new HashSet<>(Arrays.asList("achievement_WELCOME", "achievement_SCORE_25", "achievement_COMBO_4",
				"achievement_HOURS_1", "achievement_SUM_MOVES_500", "achievement_TERMINATION_50")),
				Games.Achievements.unlocked);

		// High Scores submits the best of each table again
		player.click("Main Menu");
		// Cleared so the next check sees only what High Scores submits.
		Games.Leaderboards.scores.clear();
		player.click("High Scores");
		assertTrue(player.screen() instanceof HighScoresScreen);
		// Moves is now 10, taken from the earlier long run that tops the moves table.
		assertEquals(boards(26, 10, 5), Games.Leaderboards.scores);

		player.click("Online");
		IntentForResult started = shadowOf(player.activity).getNextStartedActivityForResult();
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", started.intent.getAction());
		// The same request code must reach playClient when the cancelled result comes back.
		assertEquals(3456432, started.requestCode);
		shadowOf(player.activity).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, null);
		assertEquals(3456432, player.activity.playClient.request);
		// A cancelled leaderboards result shows no toast.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void notSignedInSubmitsNothingAndOnlineShowsTheToast() throws InterruptedException {
		Player player = Player.start(false);
		assertTrue(logOf("AndroidLauncher").contains("login failed"));
		playGameToTheEnd(player);
		player.click("Main Menu");
		player.click("High Scores");
		assertTrue(Games.Achievements.unlocked.isEmpty());
		assertTrue(Games.Leaderboards.scores.isEmpty());
		assertNull(ShadowToast.getLatestToast());

		player.click("Online");
		// the toast is posted to the UI thread from a thread of its own
		for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
			// Each round sleeps 10 ms of real time for the toast's own thread and runs 10 ms of
			// the Looper, for at most 200 rounds.
			Thread.sleep(10);
			player.wait(0.01f);
		}
		assertEquals("Failed to connect to Google Play services.", ShadowToast.getTextOfLatestToast());
		// Signed out, Online starts no activity.
		assertNull(shadowOf(player.activity).getNextStartedActivityForResult());
	}
}
