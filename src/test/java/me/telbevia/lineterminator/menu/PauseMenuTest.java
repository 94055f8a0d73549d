package me.telbevia.lineterminator.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static me.telbevia.lineterminator.android.Player.field;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.TimeUtils;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.telbevia.lineterminator.android.Player;
import me.telbevia.lineterminator.board.Board;
import me.telbevia.lineterminator.board.TileColor;
import me.telbevia.lineterminator.endscreens.MainMenuScreen;
import me.telbevia.lineterminator.score.ScoreRun;

/** The pause menu, driven by the pause button, BACK/ESCAPE and the menu's buttons. */
@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {
	private Player player;
	private GameScreen game;
	private ScoreRun run;
	private long start;

	/** Starts a game with every cell holding a piece and one hit scored, so kept and reset differ. */
	private void play() throws Exception {
		Board.random = new Random(3);
		player = Player.start(false);
		start = TimeUtils.millis();
		player.click("Play");
		game = (GameScreen) player.screen();
		run = game.getScoreRun();
		Board board = board();
		for (int x = 0; x < 6; x++)
			for (int y = 0; y < 6; y++)
				board.getCell(x, y).setCurrentColor(TileColor.RED);
		run.addHit(4, 4);
	}

	private Board board() throws Exception {
		return (Board) field(game, "grid");
	}

	private int count(boolean next) throws Exception {
		int n = 0;
		for (int x = 0; x < 6; x++)
			for (int y = 0; y < 6; y++)
				if ((next ? board().getCell(x, y).getNextColor() : board().getCell(x, y).getCurrentColor()) != null)
					n++;
		return n;
	}

	private boolean paused() throws Exception {
		return (Boolean) field(game, "paused");
	}

	private Stage menu() throws Exception {
		return ((PauseMenuStage) field(game, "pauseMenu")).getStage();
	}

	/** Whether the menu has slid in: its buttons rest at PADDING, fully opaque. */
	private boolean menuShown() throws Exception {
		Actor resume = player.button(menu(), "Resume");
		return resume.getX() == PauseMenuStage.PADDING && resume.getColor().a == 1f;
	}

	/** Taps ComboHud's pause button, at the bottom right of the view. */
	private void tapPauseButton() {
		float height = player.view().getHeight(), margin = height * 0.0125f, size = height * 0.1f - 2 * margin;
		player.touch(player.view().getWidth() - margin - size / 2, height - margin - size / 2, 0.1f);
		player.wait(1f);
	}

	/** A short press: down for a single frame (the game polls the key each frame), then up. */
	private void press(int code) {
		player.view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		player.wait(0.016f);
		player.view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		player.wait(1f);
	}

	/** Touches the board left of the menu's buttons: true when the board picked the piece there. */
	private boolean boardTakesTouch() throws Exception {
		Object view = field(game, "boardView");
		Field selected = view.getClass().getDeclaredField("selectedTile");
		selected.setAccessible(true);
		selected.set(view, null);
		player.touch(player.view().getWidth() * 0.05f, player.view().getHeight() / 2f, 0.1f);
		player.wait(0.1f);
		return selected.get(view) != null;
	}

	@Test
	public void pauseButtonShowsTheLiveRunStopsTheClockAndResumeKeepsTheGame() throws Exception {
		play();
		int score = run.getScore();
		tapPauseButton();
		assertTrue(paused());
		assertTrue(menuShown());
		StringBuilder texts = new StringBuilder();
		for (Actor actor : menu().getActors())
			if (actor instanceof Label)
				texts.append(((Label) actor).getText()).append('|');
		assertEquals("Pause|score: " + score + "|moves: 1|max combo: 4|", texts.toString());
		assertFalse(boardTakesTouch());

		long time = run.getTotalTime();
		Thread.sleep(1000);
		// Pausing again, by the button or the Activity's onPause, changes nothing.
		tapPauseButton();
		player.controller.pause().resume();
		player.wait(0.5f);
		assertTrue(menuShown());
		assertEquals(time, run.getTotalTime());

		player.click(menu(), "Resume");
		assertFalse(paused());
		assertTrue(boardTakesTouch());
		assertEquals(36, count(false));
		assertEquals(score, run.getScore());
		assertEquals(1, run.getHitCount());
		// The second spent paused is left out of the run's time.
		assertTrue(run.getTotalTime() <= TimeUtils.millis() - start - 1000);
	}

	@Test
	public void backPausesAndClosesTheMenuEscapeToo() throws Exception {
		play();
		press(KeyEvent.KEYCODE_BACK);
		assertTrue(paused());
		assertTrue(menuShown());
		press(KeyEvent.KEYCODE_BACK);
		assertFalse(paused());
		assertFalse(menuShown());
		assertTrue(boardTakesTouch());

		// The Activity's onPause pauses the game; it stays paused on onResume.
		player.controller.pause().resume();
		player.wait(1f);
		assertTrue(paused());
		assertTrue(menuShown());
		press(KeyEvent.KEYCODE_ESCAPE);
		assertFalse(paused());
		press(KeyEvent.KEYCODE_ESCAPE);
		assertTrue(paused());
		assertEquals(36, count(false));
	}

	@Test
	public void restartResetsBoardScoreAndClock() throws Exception {
		play();
		tapPauseButton();
		Thread.sleep(1000);
		player.click(menu(), "Restart");
		assertFalse(paused());
		assertEquals(4, count(false));
		assertEquals(3, count(true));
		assertEquals(0, run.getScore());
		assertEquals(0, run.getHitCount());
		assertEquals(0, run.getMaxPoints());
		// The new run's clock does not start behind by the time spent paused before the restart.
		assertTrue(run.getTotalTime() >= 0);
	}

	@Test
	public void mainMenuReplacesTheGame() throws Exception {
		play();
		press(KeyEvent.KEYCODE_BACK);
		Actor resume = player.button(menu(), "Resume");
		player.click(menu(), "Main Menu");
		assertEquals(0f, resume.getColor().a, 0f); // the menu went out first
		assertTrue(player.screen() instanceof MainMenuScreen);
		assertNotNull(player.button(player.stage(), "Play"));
	}
}
