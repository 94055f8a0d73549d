/*
 * Plays short games through Robolectric's Player and checks what gets recorded: the high score
 * tables, the statistics file and the screens that show them. move() arranges the board so that
 * one move fills its last free cell, optionally scoring a line first, which lets two calls finish
 * a game. stream() and run() build ScoreRuns from raw ints, and store() saves both files, so
 * tables can be seeded before a screen reads them. The tests also cover ranking ties, a run whose
 * totals don't add up, and files cut short.
 */
package me.telbevia.lineterminator.score;

import static org.junit.Assert.*;
import static me.telbevia.lineterminator.android.Player.field;

import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.io.*;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.telbevia.lineterminator.android.Player;
import me.telbevia.lineterminator.board.*;
import me.telbevia.lineterminator.endscreens.*;
import me.telbevia.lineterminator.menu.GameScreen;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
	/** Texts of the current screen's labels, in stage order. */
	private static List<String> labels(Player p) {
		List<String> texts = new ArrayList<>();
		for (Actor a : p.stage().getActors())
			if (a instanceof Label)
				texts.add(((Label) a).getText().toString());
		return texts;
	}

	/** High score rows as "score moves combo", joined by commas. */
	private static String rows(Player p) {
		// Labels 6 to 20 are the rows as three columns of five: scores, then moves, then combos;
		// for row 0, l(0), l(5) and l(10) are joined.
		List<String> l = labels(p).subList(6, 21);
		StringJoiner s = new StringJoiner(",");
		for (int i = 0; i < 5; i++)
			s.add(l.get(i) + " " + l.get(5 + i) + " " + l.get(10 + i));
		return s.toString();
	}

	/** Taps a cell of the board through the game view. */
	private static void tap(Player p, GameSession cell) throws Exception {
		// Uses the centre of the cell in world units; project turns it into screen coordinates
		// with y up.
		Vector3 v = new Vector3(cell.getX() + .5f, cell.getY() + .5f, 0);
		((com.badlogic.gdx.graphics.OrthographicCamera) field(field(p.screen(), "boardView"), "camera")).project(v);
		// Flips y, because touches use a top-left origin.
		p.touch(v.x, p.view().getHeight() - v.y, 0.1f);
	}

	/**
	 * Fills all cells but one with pieces in a pattern without lines, puts the only next piece in
	 * the free cell, and moves a neighbour there. With colour 5 on the line cells, the move instead
	 * completes a row of four.
	 */
	private static void move(Player p, boolean line) throws Exception {
		Board b = (Board) field(p.screen(), "grid");
		b.clear();
		b.takeCells(35, 4);
		b.takeSpawnPiece(4);
		// free ends as the last empty cell the loop finds.
		GameSession free = null;
		for (int x = 0; x < 6; x++)
			for (int y = 0; y < 6; y++)
				if (b.getCell(x, y).getCurrentColor() == null)
					free = b.getCell(x, y);
				else
					b.getCell(x, y).setCurrentColor(TileColor.values()[(x + 2 * y) % 5]);
		// dx points toward the centre so that x + 3 * dx stays on the board: for x = 4, dx = -1
		// covers cells 4 to 1.
		int x = free.getX(), y = free.getY(), dx = x < 3 ? 1 : -1;
		// from is the vertical neighbour on the inward side; moving it into free leaves from
		// empty.
		GameSession from = b.getCell(x, y < 3 ? y + 1 : y - 1);
		if (line)
			for (int i = 0; i < 4; i++)
				(i == 0 ? from : b.getCell(x + dx * i, y)).setCurrentColor(TileColor.PINK);
		tap(p, from);
		tap(p, free);
		// Three seconds lets the move, any line removal and the switch to the game over screen
		// finish.
		p.wait(3f);
	}

	/** A stored run of the given score, moves and max combo, with an empty log. */
	private static DataInputStream stream(int score, int moves, int combo) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// Six ints in the layout ScoreRun.read consumes here: score, moves and combo, then three
		// zeros.
		for (int i : new int[] { score, moves, combo, 0, 0, 0 })
			out.writeInt(i);
		return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
	}

	private static ScoreRun run(int score, int moves, int combo) throws IOException {
		ScoreRun run = new ScoreRun();
		run.read(stream(score, moves, combo));
		return run;
	}

	/** Saves a table holding the runs and statistics of the given time, moves and lines. */
	private static void store(long time, int moves, int lines, ScoreRun... runs) {
		HighScores h = new HighScores();
		for (ScoreRun run : runs)
			h.insertRun(run);
		assertTrue(h.save());
		Statistics s = new Statistics();
		s.setPlayTime(time);
		s.setMovesMade(moves);
		s.setLinesTerminated(lines);
		assertTrue(s.save());
	}

	private static boolean stored(Player p, String name) {
		return new File(p.activity.getFilesDir(), name).exists();
	}

	@Test
	public void playedGameIsRecordedAndShownAfterANewStart() throws Exception {
		Board.random = new Random(5);
		Player p = Player.start(false);
		// 7,500,000 ms is 7500 s, or 125 min, which the Statistics screen shows as 2 h, 5 min.
		store(7_500_000, 10, 4, run(5, 1, 0));
		p.click("Play");
		ScoreRun run = ((GameScreen) p.screen()).getScoreRun();
		move(p, true);
		move(p, false);
		assertTrue(p.screen() instanceof GameOverScreen);
		long time = run.getTotalTime();
		assertTrue(time > 0);
		assertEquals(Arrays.asList("Game Over", "score: 1", "moves: 2", "max combo: 1",
				"time: 0 min, " + time / 1000 + " sec"), labels(p));
		p.click("Main Menu");
		assertTrue(p.screen() instanceof MainMenuScreen);
		p.controller.pause().stop().destroy();

		p = Player.start(false);
		p.click("High Scores");
		// The seeded run (5 1 0) ranks above the played one (1 2 1), and empty slots read 0 0 0.
		assertEquals("5 1 0,1 2 1,0 0 0,0 0 0,0 0 0", rows(p));
		p.click("Back");
		p.click("Submenu");
		p.click("Statistics");
		assertEquals("[Statistics, Time Played:, 2 h, 5 min, Moves Made:, 12, Lines Terminated:, 5]", labels(p).toString());
		Statistics s = new Statistics();
		assertTrue(s.load());
		assertEquals(7_500_000 + time, s.getPlayTime());
		p.click("Back");
		assertTrue(p.screen() instanceof SubmenuScreen);
	}

	@Test
	public void insertRunRanksEachTableNewestFirstOnTiesAndDropsTheLast() throws Exception {
		HighScores h = new HighScores();
		ScoreRun r1 = run(10, 5, 1), r2 = run(30, 1, 2), r3 = run(20, 4, 9), r4 = run(30, 2, 0),
				r5 = run(40, 3, 1), r6 = run(25, 0, 0);
		for (ScoreRun r : new ScoreRun[] { r1, r2, r3, r4 })
			h.insertRun(r);
		assertTrue(h.insertRun(r5));
		assertFalse(h.insertRun(r6));
		// By score: 40 (r5), then the tied 30s with the newer r4 before r2, then 25 and 20; r1
		// (10) drops.
		assertArrayEquals(new ScoreRun[] { r5, r4, r2, r6, r3 }, h.getTopScores());
		// By moves: 5, 4, 3, 2, 1; r6 with 0 drops.
		assertArrayEquals(new ScoreRun[] { r1, r3, r5, r4, r2 }, h.getTopHits());
		// By combo: 9, 2, then the tied 1s with r5 before r1, then the tied 0s with r6 before r4,
		// which drops.
		assertArrayEquals(new ScoreRun[] { r3, r2, r5, r1, r6 }, h.getTopPoints());
	}

	@Test
	public void corruptRunShowsCheaterAndIsRecordedNowhere() throws Exception {
		ScoreRun played = new ScoreRun(); // a stored run with hits reads back whole
		played.addHit(4, 1);
		played.addHit(5, 2);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		played.write(new DataOutputStream(bytes));
		ScoreRun loaded = new ScoreRun();
		loaded.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertFalse(loaded.isCorrupt());
		Board.random = new Random(5);
		Player p = Player.start(false);
		p.click("Play");
		// score 5 with an empty log: the run's totals no longer add up
		((GameScreen) p.screen()).getScoreRun().read(stream(5, 0, 0));
		move(p, false);
		assertEquals(Arrays.asList("CHEATER", "score: 0", "moves: 0"), labels(p).subList(0, 3));
		// Neither file exists after the CHEATER game.
		assertFalse(stored(p, "high_scores.dat") || stored(p, "statistics.dat"));
		p.click("Play Again");
		assertTrue(p.screen() instanceof GameScreen);
		move(p, false);
		assertEquals("Game Over", labels(p).get(0));
		p.key(KeyEvent.KEYCODE_BACK);
		assertTrue(p.screen() instanceof MainMenuScreen);
		// A normal game over writes both files.
		assertTrue(stored(p, "high_scores.dat") && stored(p, "statistics.dat"));
	}

	@Test
	public void headerButtonsSwitchTheRowsBetweenTables() throws Exception {
		Player p = Player.start(false);
		store(0, 0, 0, run(3, 1, 2), run(1, 3, 1), run(2, 2, 3));
		p.click("High Scores");
		String a = "3 1 2", b = "1 3 1", c = "2 2 3", rest = ",0 0 0,0 0 0";
		// Seeded scores 3, 1, 2 rank as a, c, b; by moves 3, 2, 1 they rank b, c, a; by combo 3,
		// 2, 1 they rank c, a, b.
		assertEquals(a + "," + c + "," + b + rest, rows(p));
		p.click("moves");
		assertEquals(b + "," + c + "," + a + rest, rows(p));
		p.click("combo");
		assertEquals(c + "," + a + "," + b + rest, rows(p));
		p.click("score");
		assertEquals(a + "," + c + "," + b + rest, rows(p));
		p.click("Back");
		assertTrue(p.screen() instanceof MainMenuScreen);
	}

	/**
	 * The path ends back on the main menu, so the method can be called again from there.
	 */
	private static void showsZeros(Player p) {
		p.click("High Scores");
		assertEquals("0 0 0,0 0 0,0 0 0,0 0 0,0 0 0", rows(p));
		p.click("Back");
		p.click("Submenu");
		p.click("Statistics");
		assertEquals("[Statistics, Time Played:, 0 h, 0 min, Moves Made:, 0, Lines Terminated:, 0]", labels(p).toString());
		p.click("Back");
		p.click("Back");
	}

	@Test
	public void missingOrCutShortFilesShowEmptyTablesAndZeros() throws Exception {
		Player p = Player.start(false);
		showsZeros(p);
		store(7_500_000, 10, 4, run(5, 1, 0), run(4, 2, 1));
		for (String name : new String[] { "high_scores.dat", "statistics.dat" }) {
			File f = new File(p.activity.getFilesDir(), name);
			try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
				// Two bytes are cut off the end of each file, so the last read hits end of file;
				// the zeros that follow show that nothing from a cut file is used.
				r.setLength(r.length() - 2);
			}
		}
		showsZeros(p);
	}
}
