package me.telbevia.lineterminator.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static me.telbevia.lineterminator.android.Player.field;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont.Glyph;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.telbevia.lineterminator.android.Player;
import me.telbevia.lineterminator.endscreens.GameOverScreen;
import me.telbevia.lineterminator.menu.GameScreen;
import me.telbevia.lineterminator.score.ScoreRun;

/** Plays the board: a move through the game view, then the rules of lines, paths, next pieces and the end. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private Player player;
	private Board board;
	private ScoreRun run;

	private static void setField(Object owner, String name, int value) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.setInt(owner, value);
	}

	@Before
	public void play() throws Exception {
		Board.random = new java.util.Random(7); // survives between tests: reset it
		player = Player.start(false);
		player.click("Play");
		board = (Board) field(player.screen(), "grid");
		run = ((GameScreen) player.screen()).getScoreRun();
	}

	private GameSession cell(int x, int y) {
		return board.getCell(x, y);
	}

	/** Taps the centre of cell (x, y) on the game view, through the board view's camera. */
	private void tap(int x, int y) throws Exception {
		OrthographicCamera camera = (OrthographicCamera) field(field(player.screen(), "boardView"), "camera");
		Vector3 point = camera.project(new Vector3(x + .5f, y + .5f, 0));
		player.touch(point.x, player.view().getHeight() - point.y, 0.1f);
	}

	/** Lays out the board: rows[y] char x is '.' empty, R G B Y a piece, r g b y a next piece. */
	private void lay(String... rows) throws Exception {
		board.clear();
		for (int y = 0; y < 6; y++)
			for (int x = 0; x < 6; x++) {
				char c = rows[y].charAt(x);
				int color = "RGBY".indexOf(Character.toUpperCase(c));
				if (Character.isUpperCase(c))
					cell(x, y).setCurrentColor(TileColor.values()[color]);
				else if (color >= 0)
					cell(x, y).setNextColor(TileColor.values()[color]);
			}
		count(true);
	}

	/**
	 * Counts the empty and the spawnable cells and sets the board's counters to them, or checks that
	 * they match (the random pickers and the end of the game rest on them).
	 */
	private void count(boolean set) throws Exception {
		int[] counts = new int[2];
		for (int x = 0; x < 6; x++)
			for (int y = 0; y < 6; y++)
				if (cell(x, y).getCurrentColor() == null)
					counts[cell(x, y).getNextColor() == null ? 1 : 0]++;
		counts[0] += counts[1];
		String[] names = { "emptyCount", "spawnableCount" };
		for (int i = 0; i < 2; i++)
			if (set)
				setField(board, names[i], counts[i]);
			else
				assertEquals(names[i], counts[i], field(board, names[i]));
	}

	private int markers() {
		int count = 0;
		for (int x = 0; x < 6; x++)
			for (int y = 0; y < 6; y++)
				count += cell(x, y).getNextColor() != null ? 1 : 0;
		return count;
	}

	/** The text of a label that a HUD of the game screen draws. */
	private String hud(String layer, String label) throws Exception {
		StringBuilder text = new StringBuilder();
		for (GlyphLayout.GlyphRun glyphRun : ((GlyphLayout) field(field(player.screen(), layer), label)).runs)
			for (Glyph glyph : glyphRun.glyphs)
				text.append((char) glyph.id);
		return text.toString();
	}

	@Test
	public void movesASelectedPieceToAReachableCellThroughTheGameView() throws Exception {
		int pieces = 0;
		GameSession piece = null;
		for (int x = 0; x < 6; x++)
			for (int y = 0; y < 6; y++)
				if (cell(x, y).getCurrentColor() != null) {
					pieces++;
					piece = cell(x, y);
				}
		assertEquals(4, pieces);
		assertEquals(3, markers());
		TileColor color = piece.getCurrentColor();
		tap(piece.getX(), piece.getY());
		GameSession target = null;
		for (int x = 0; x < 6; x++)
			for (int y = 0; y < 6; y++)
				if (cell(x, y).getParent() != null && cell(x, y).getNextColor() == null)
					target = cell(x, y);
		tap(target.getX(), target.getY());
		player.wait(2f);
		assertEquals(color, target.getCurrentColor());
		assertNull(piece.getCurrentColor());
		assertEquals(1, run.getHitCount());
		assertEquals("move count: 1", hud("scoreHud", "moveLabel"));
	}

	@Test
	public void linesOfFourInEachDirectionAreTerminatedAndScoredAndRaiseTheMultiplierUntilItsTimerRunsOut() throws Exception {
		int[][] directions = { { 1, 0 }, { 0, 1 }, { 1, 1 }, { 1, -1 } };
		int[] gains = { 1, 1, 2, 2 }; // a line of four scores one point times the multiplier: x1, x1, x2, x2
		for (int d = 0; d < 4; d++)
			for (int length = 3; length <= 4; length++) {
				int dx = directions[d][0], dy = directions[d][1], y0 = dy < 0 ? 4 : 1;
				lay("......", "......", "......", "......", "......", "G.....");
				for (int i = 0; i < length - 1; i++)
					cell(1 + i * dx, y0 + i * dy).setCurrentColor(TileColor.GREEN);
				count(true);
				GameSession to = cell(1 + (length - 1) * dx, y0 + (length - 1) * dy);
				int score = run.getScore();
				board.movePiece(cell(0, 5), to);
				assertEquals(length == 3, to.getCurrentColor() != null);
				assertEquals(length == 3, cell(1, y0).getCurrentColor() != null);
				assertEquals(score + (length == 4 ? gains[d] : 0), run.getScore());
				count(false);
			}
		player.wait(9.5f);
		assertEquals("multiplier: x5", hud("comboHud", "multiplierLabel"));
		player.wait(1f);
		assertEquals("multiplier: x2", hud("comboHud", "multiplierLabel"));
		assertEquals("combo: 2/4", hud("comboHud", "comboLabel"));
	}

	@Test
	public void nextPiecesTakeTheColoursOfTheScoresDifficulty() throws Exception {
		run.addHit(103, 1); // 100 points: HARD, six colours
		boolean six = false;
		for (int i = 0; i < 4; i++) {
			lay("R.....", "......", "......", "......", "......", "......");
			board.movePiece(cell(0, 0), cell(i + 1, 2)); // no line: three next pieces
			for (int x = 0; x < 6; x++)
				for (int y = 0; y < 6; y++)
					six |= cell(x, y).getNextColor() != null && cell(x, y).getNextColor().ordinal() >= 4;
		}
		assertTrue(six);
	}

	@Test
	public void aCellWalledOffByPiecesIsNotReachable() throws Exception {
		lay(".R....", "RB....", "......", "......", "......", "......");
		tap(1, 1);
		tap(0, 0);
		assertNull(cell(0, 0).getCurrentColor());
		tap(2, 0);
		assertEquals(TileColor.BLUE, cell(2, 0).getCurrentColor());
	}

	@Test
	public void nextPiecesComeInAfterAMoveWithoutALineOnlyAndCanTerminateLines() throws Exception {
		lay("RRR.G.", "......", "R.....", "..bBBB", "......", "g....y");
		board.movePiece(cell(4, 0), cell(4, 1));
		assertNull(cell(2, 3).getCurrentColor()); // its line of four blue is terminated and scored
		assertEquals(1, run.getScore());
		assertEquals(TileColor.GREEN, cell(0, 5).getCurrentColor());
		assertEquals(TileColor.YELLOW, cell(5, 5).getCurrentColor());
		assertNull(cell(5, 5).getNextColor());
		assertEquals(3, markers());
		count(false);
		board.movePiece(cell(0, 2), cell(3, 0));
		assertNull(cell(3, 0).getCurrentColor());
		assertEquals(3, markers());
		count(false);
	}

	@Test
	public void theGameEndsWhenANextPieceFindsNoFreeCell() throws Exception {
		String[] rows = new String[6];
		for (int y = 0; y < 6; y++) {
			rows[y] = "";
			for (int x = 0; x < 6; x++)
				rows[y] += "RGBY".charAt((x + 2 * y) % 4); // no two neighbours in a line alike
		}
		rows[5] = rows[5].substring(0, 5) + "r";
		lay(rows);
		board.movePiece(cell(4, 5), cell(5, 5));
		player.wait(2f);
		assertTrue(player.screen() instanceof GameOverScreen);
		String texts = "";
		for (Actor actor : player.stage().getActors())
			if (actor instanceof Label) {
				texts += ((Label) actor).getText() + ";";
				assertEquals(1f, actor.getColor().a, 0f); // brought in, not taken out
			}
		assertTrue(texts, texts.contains("moves: 1;"));
	}
}
