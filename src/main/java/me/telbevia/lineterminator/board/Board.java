package me.telbevia.lineterminator.board;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.menu.GameScreen;
import me.telbevia.lineterminator.board.view.BoardView;
import me.telbevia.lineterminator.util.GridPoint;

/**
 * Grid of cells indexed [x][y]. emptyCount counts cells with no current piece, and spawnableCount
 * counts cells with neither a piece nor a next piece. The random pickers rely on both counters
 * matching the grid.
 */
public class Board {
	private int width, height;

	private int emptyCount;
	private int spawnableCount;
	/**
	 * Counts next pieces that found no spawnable cell. They are placed after a later move that
	 * clears a line.
	 */
	private int queuedCount;

	private GameSession[][] cells;

	/**
	 * Shared by every board and used for both colour and cell choice.
	 */
	public static Random random = new Random();

	public Board(int width, int height) {
		this.width = width;
		this.height = height;
		emptyCount = width * height;
		spawnableCount = width * height;
		queuedCount = 0;
		cells = new GameSession[width][height];
		for (int i = 0; i < width; i++) {
			for (int n = 0; n < height; n++) {
				cells[i][n] = new GameSession(this, i, n);
			}
		}

		// Every cell must exist first, since initialize places pieces through the counters above.
		initialize();
	}
	
	
	
	/**
	 * Places four starting pieces and three next pieces, with the colour count Difficulty gives
	 * for score 0.
	 */
	private void initialize() {
		int colorCount = Difficulty.forScore(0).getColorCount();
		GameSession[] newCells = takeCells(4, colorCount);
		GameSession[] nextCells = takeSpawnCells(3, colorCount);
		
		// Fade in the starting pieces, then mark where the next pieces will appear
		Timeline timeline = Timeline.createSequence();
		Timeline newGroup = timeline.beginParallel();
		for (int i = 0; i < newCells.length; i++) {
			GameSession cell = newCells[i];
			float red = cell.getCurrentColor().getColor().r;
			float green = cell.getCurrentColor().getColor().g;
			float blue = cell.getCurrentColor().getColor().b;
			newGroup.push(Tween.set(cell, 1).target(red, green, blue));
			newGroup.push(Tween.to(cell, 0, BoardView.FADE_DURATION).target(0.3f));
			newGroup.push(Tween.to(cell, 2, BoardView.FADE_DURATION).target(1.0f));
		}
		newGroup.end();
		Timeline nextGroup = timeline.beginParallel();
		for (int i = 0; i < nextCells.length; i++) {
			GameSession cell = nextCells[i];
			float red = cell.getNextColor().getColor().r;
			float green = cell.getNextColor().getColor().g;
			float blue = cell.getNextColor().getColor().b;
			nextGroup.push(Tween.set(cell, 1).target(red, green, blue));
			nextGroup.push(Tween.to(cell, 0, BoardView.FADE_DURATION).target(0.075f));
			nextGroup.push(Tween.to(cell, 2, BoardView.FADE_DURATION).target(0.3f));
		}
		nextGroup.end();
		timeline.start(LineTerminatorGame.getTweenManager());
	}
	
	
	/**
	 * Clears every line of four or more cells of cell's colour that runs through it, for
	 * each MatchDirection, and adds the cleared cells to nodes. Returns the number of lines
	 * cleared, and 0 for an empty cell. Cleared cells keep their colour as pending for the
	 * animation.
	 */
	public int removeMatches(GameSession cell, Vector<GameSession> nodes) {
		TileColor color = cell.getCurrentColor();
		if (color != null) {
			int count = 0;
			for (int i = 0; i < MatchDirection.values().length; i++) {
				// a match in an earlier direction cleared this cell; restore it so it can match again
				if (cell.getCurrentColor() == null) {
					cell.setCurrentColor(color);
					emptyCount--;
					spawnableCount--;
				}

				MatchDirection direction = MatchDirection.values()[i];

				// Find the maximum point for the piece
				int x = cell.getX();
				int y = cell.getY();
				while (inBounds(x, y)
						&& cells[x][y].getCurrentColor() == color) {
					x += direction.getDx();
					y += direction.getDy();
				}
				// The walk stops one step past the run, so step back onto its last cell. Example:
				// colour at x=2..5, cell at x=3, dx=1: the walk stops at 6 and backs to 5.
				x -= direction.getDx();
				y -= direction.getDy();

				// Count how many positions match
				int matchCount = 0;
				while (inBounds(x, y)
						&& cells[x][y].getCurrentColor() == color) {
					matchCount++;
					x -= direction.getDx();
					y -= direction.getDy();
				}
				// Counting back from 5 visits 5, 4, 3 and 2 for a count of 4. It stops at 1 and
				// steps forward to 2, the start of the run.
				x += direction.getDx();
				y += direction.getDy();

				// Match found
				if (matchCount >= 4) {
					count++; // count how many matches happen
					// Go through the matches clearing them,
					while (inBounds(x, y)
							&& cells[x][y].getCurrentColor() == color) {
						// The run includes cell itself, so it is cleared here too. It is
						// restored at the start of the next direction.
						nodes.add(cells[x][y]);
						cells[x][y].setCurrentColor(null);
						cells[x][y].setPendingColor(color);
						emptyCount++;
						spawnableCount++;
						x += direction.getDx();
						y += direction.getDy();
					}
				}
			}
			// Clear the centre again, since a later direction may have restored it without
			// matching.
			if (count > 0 && cell.getCurrentColor() != null) {
				cell.setCurrentColor(null);
				cell.setPendingColor(color);
				emptyCount++;
				spawnableCount++;
			}
			return count;
		}
		return 0;
	}

	
	
	/**
	 * The colours are the first colorCount TileColor values. colorCount must be at least
	 * 1 for Random.nextInt and at most the number of colours. Returns null, with the counters
	 * unchanged, when no cell is empty.
	 */
	public GameSession spawnPiece(int colorCount) {
		int pieceColorIndex = random.nextInt(colorCount);
		TileColor pieceColor = TileColor.values()[pieceColorIndex];

		GameSession randCell = randomEmptyCell();
		if (randCell == null)
			return null;
		randCell.setCurrentColor(pieceColor);
		emptyCount--;
		spawnableCount--;
		return randCell;
	}

	
	
	/**
	 * Empties all cells and links and refills the counters. It places no pieces; restart does
	 * that.
	 */
	public void clear() {
		// Reset every cell and the counters
		
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				cells[x][y].setCurrentColor(null);
				cells[x][y].setNextColor(null);
				cells[x][y].setPendingColor(null);
				cells[x][y].getColor().set(Color.CLEAR);
				cells[x][y].setSize(0.0f);
				cells[x][y].setParent(null);
			}
		}
		
		emptyCount = width * height;
		spawnableCount = width * height;
		queuedCount = 0;
	}

	
	
	// Breadth-first search over empty cells, linking each reached cell to the cell it was reached from
	public void floodFill(GameSession cell) {
		// A cell with a parent counts as visited, so clearLinks must run before another fill, or
		// old links block cells. Only empty cells are entered, and the start cell gets no parent.
		ArrayList<GameSession> queue = new ArrayList<GameSession>();
		queue.add(cell);
		while (!queue.isEmpty()) {
			cell = queue.get(0);
			queue.remove(0);
			for (int i = 0; i < FloodDirection.values().length; i++) {
				FloodDirection direction = FloodDirection.values()[i];
				int nextX = cell.getX() + direction.getDx();
				int nextY = cell.getY() + direction.getDy();
				if (inBounds(nextX, nextY)
						&& cells[nextX][nextY].getCurrentColor() == null
						&& cells[nextX][nextY].getParent() == null) {
					GameSession neighbour = cells[nextX][nextY];
					cell.getChildren().add(neighbour);
					neighbour.setParent(cell);
					queue.add(neighbour);
				}
			}
		}
	}

	
	
	/**
	 * Does nothing unless from holds a piece and to is empty. Order: clear lines through to. Only
	 * if there are none, turn next pieces into pieces and check them for lines. Then choose new
	 * next pieces, then build one animation covering all of it.
	 */
	public void movePiece(GameSession from, GameSession to) {
		if (from.getCurrentColor() != null && to.getCurrentColor() == null) {
			Difficulty difficulty = Difficulty.forScore(((GameScreen) LineTerminatorGame.getInstance().getScreen()).getScoreRun().getScore());
			boolean endGame = false;
			
			// from keeps the moved colour as pending so its fade-out can use it.
			to.setCurrentColor(from.getCurrentColor());
			from.setPendingColor(from.getCurrentColor());
			from.setCurrentColor(null);

			TileColor fromPendingColor = from.getPendingColor();
			
			Vector<GameSession> releasedPiecesFirst = new Vector<GameSession>();
			int firstRelease = removeMatches(to, releasedPiecesFirst);
			Vector<GameSession> spawnedPieces = new Vector<GameSession>();


			if (firstRelease == 0) {
				// if no piece was matched, release the next pieces into the board
				// a next piece whose cell is already taken moves to another free cell
				// if there's no free cell left for it, the game ends

				for (int x = 0; x < width; x++) {
					for (int y = 0; y < height; y++) {
						GameSession cell = cells[x][y];
						if (cell.getNextColor() == null)
							continue;
						if (cell.getCurrentColor() == null) {
							spawnedPieces.add(cells[x][y]);
							cell.setCurrentColor(cell.getNextColor());
							cell.setNextColor(null);
							emptyCount--;
							continue;
						}

						// A next piece whose cell is taken needs a spawnable cell. With none left,
						// the game ends after the animation.
						if (spawnableCount <= 0) {
							endGame = true;
							continue;
						}

						GameSession newCell = takeSpawnPiece(difficulty.getColorCount());
						spawnableCount++;
						spawnedPieces.add(newCell);
						
						newCell.setCurrentColor(cell.getNextColor());
						newCell.setNextColor(null);
						cell.setNextColor(null);
						emptyCount--;
					}
				}
			}

			int matchCount = 0;
			Vector<GameSession> releasedPiecesSecond = new Vector<GameSession>();
			// Pieces made from next markers can complete lines of their own. These are kept apart
			// from the moved piece's lines.
			for (int i = 0; i < spawnedPieces.size(); i++) {
				matchCount += removeMatches(spawnedPieces.get(i), releasedPiecesSecond);
			}

			GameSession[] nextCells;

			// Three new next pieces after a move without a line; after a clear, only the ones
			// queued earlier. Null slots mean no spawnable cell was left, and they are queued
			// again.
			if (firstRelease == 0) {
				nextCells = takeSpawnCells(3, difficulty.getColorCount());
				for (int j = 0; j < nextCells.length; j++) {
					if (nextCells[j] == null)
						queuedCount++;
				}
			} else {
				nextCells = takeSpawnCells(queuedCount, difficulty.getColorCount());
				queuedCount = 0;
				for (int j = 0; j < nextCells.length; j++) {
					if (nextCells[j] == null)
						queuedCount++;
				}
			}
			
			((GameScreen) LineTerminatorGame.getInstance().getScreen()).getScoreRun().addHit(releasedPiecesFirst.size() + releasedPiecesSecond.size(), matchCount + firstRelease);
			
			LineTerminatorGame.getTweenManager().update(100f);
			// Pieces fade to 0.3 and 1.0, next markers to 0.075 and 0.3, and emptied cells to 0.
			Timeline timeline = Timeline.createSequence();
			timeline
				.beginParallel()
					.push(Tween.set(from, 1).target(fromPendingColor
							.getColor().r, fromPendingColor
							.getColor().g, fromPendingColor
							.getColor().b))
					.push(Tween.set(to, 1).target(fromPendingColor
							.getColor().r, fromPendingColor
							.getColor().g, fromPendingColor
							.getColor().b))
					.push(Tween.to(from, 0, BoardView.FADE_DURATION).target(0.0f))
					.push(Tween.to(from, 2, BoardView.FADE_DURATION).target(0.0f))
					.push(Tween.to(to, 0, BoardView.FADE_DURATION).target(0.3f))
					.push(Tween.to(to, 2, BoardView.FADE_DURATION).target(1.0f))
				.end();
			
			if(releasedPiecesFirst.size() > 0)
				timeline.push(Tween.call(new TerminationHandler(this)));
			// the last cleared cell that still holds a next piece shows that piece's colour afterwards
			GameSession last = null;
			Timeline releasedFirstGroup = timeline.beginParallel();
			for (int i = 0; i < releasedPiecesFirst.size(); i++) {
				GameSession cell = releasedPiecesFirst.get(i);
				releasedFirstGroup.push(Tween.set(cell, 1).target(cell.getPendingColor().getColor().r, cell.getPendingColor().getColor().g, cell.getPendingColor().getColor().b));
				// A cleared cell that already holds a next piece fades to the next-marker values
				// instead of out.
				if(cell.getNextColor() != null) {
					releasedFirstGroup.push(Tween.to(cell, 0, BoardView.FADE_DURATION).target(0.075f));
					releasedFirstGroup.push(Tween.to(cell, 2, BoardView.FADE_DURATION).target(0.3f));
					last = cell;
				}
				else {
					releasedFirstGroup.push(Tween.to(cell, 0, BoardView.FADE_DURATION).target(0.0f));
					releasedFirstGroup.push(Tween.to(cell, 2, BoardView.FADE_DURATION).target(0.0f));
				}
			}
			releasedFirstGroup.end();
			if(last != null) {
				timeline.push(Tween.set(last, 1).target(last.getNextColor().getColor().r, last.getNextColor().getColor().g, last.getNextColor().getColor().b));
			}
			
			if(spawnedPieces.size() > 0)
				timeline.push(Tween.call(new SpawnHandler(this)));
			// A spawned piece cleared by its own line has no current colour, so its pending colour
			// is shown.
			Timeline spawnedGroup = timeline.beginParallel();
			for (int i = 0; i < spawnedPieces.size(); i++) {
				GameSession cell = spawnedPieces.get(i);
				if(cell.getCurrentColor() != null) {
					spawnedGroup.push(Tween.set(cell, 1).target(cell.getCurrentColor().getColor().r, cell.getCurrentColor().getColor().g, cell.getCurrentColor().getColor().b));
				}
				else {
					spawnedGroup.push(Tween.set(cell, 1).target(cell.getPendingColor().getColor().r, cell.getPendingColor().getColor().g, cell.getPendingColor().getColor().b));
				}
				spawnedGroup.push(Tween.to(cell, 0, BoardView.FADE_DURATION).target(0.3f));
				spawnedGroup.push(Tween.to(cell, 2, BoardView.FADE_DURATION).target(1.0f));
			}
			spawnedGroup.end();
			
			if(releasedPiecesSecond.size() > 0)
				timeline.push(Tween.call(new EndGameHandler(this)));
			Timeline releasedSecondGroup = timeline.beginParallel();
			for (int i = 0; i < releasedPiecesSecond.size(); i++) {
				GameSession cell = releasedPiecesSecond.get(i);
				releasedSecondGroup.push(Tween.set(cell, 1).target(cell.getPendingColor().getColor().r, cell.getPendingColor().getColor().g, cell.getPendingColor().getColor().b));
				releasedSecondGroup.push(Tween.to(cell, 0, BoardView.FADE_DURATION).target(0.0f));
				releasedSecondGroup.push(Tween.to(cell, 2, BoardView.FADE_DURATION).target(0.0f));
			}
			releasedSecondGroup.end();


			if(nextCells.length > 0)
				timeline.push(Tween.call(new NewSpawnHandler(this)));
			Timeline nextGroup = timeline.beginParallel();
			for (int i = 0; i < nextCells.length; i++) {
				GameSession cell = nextCells[i];
				if(cell == null)
					continue;
				nextGroup.push(Tween.set(cell, 1).target(cell.getNextColor().getColor().r, cell.getNextColor().getColor().g, cell.getNextColor().getColor().b));
				nextGroup.push(Tween.to(cell, 0, BoardView.FADE_DURATION).target(0.075f));
				nextGroup.push(Tween.to(cell, 2, BoardView.FADE_DURATION).target(0.3f));
			}
			nextGroup.end();
			
			// The game-over step is added last, so it comes after every other step of the timeline.
			if(endGame)
				timeline.push(Tween.call(new GameStepHandler(this)));
			
			timeline.start(LineTerminatorGame.getTweenManager());
		}
	}

	public boolean isInside(GridPoint point) {
		return inBounds(point.x, point.y);
	}

	/**
	 * Slots are null once no empty cell is left.
	 */
	public GameSession[] takeCells(int count, int colorCount) {
		GameSession[] output = new GameSession[count];
		for (int i = 0; i < count; i++) {
			output[i] = spawnPiece(colorCount);
		}
		return output;
	}

	/**
	 * Sets only the next colour, so emptyCount stays the same, but the cell stops being spawnable.
	 */
	public GameSession takeSpawnPiece(int colorCount) {
		int pieceColorIndex = random.nextInt(colorCount);
		TileColor pieceColor = TileColor.values()[pieceColorIndex];

		GameSession randCell = randomSpawnableCell();
		if (randCell == null)
			return null;
		randCell.setNextColor(pieceColor);
		spawnableCount--;
		return randCell;
	}

	/**
	 * No bounds check here: a point off the grid throws ArrayIndexOutOfBoundsException. Test with
	 * isInside first.
	 */
	public GameSession cellAt(GridPoint point) {
		return cells[point.x][point.y];
	}

	public void restart() {
		// Reset everything
		clear();
		initialize();
	}

	public GameSession[] takeSpawnCells(int count, int colorCount) {
		GameSession[] output = new GameSession[count];
		for (int n = 0; n < count; n++) {
			output[n] = takeSpawnPiece(colorCount);
		}
		return output;
	}

	// Scans the grid up to the randomly chosen empty cell
	public GameSession randomEmptyCell() {
		// Scans x first, then y, counting down over empty cells; for example, a draw of 1 returns
		// the second empty cell. Returns null if emptyCount is larger than the real number of
		// empty cells.
		if (emptyCount <= 0)
			return null;

		int draw = random.nextInt(emptyCount);

		int x = -1;
		int y = 0;

		while (true) {
			x++;
			if (x >= width) {
				y++;
				x = 0;
			}
			if (y >= height) {
				return null;
			}

			if (cells[x][y].getCurrentColor() != null)
				continue;

			draw--;

			if (draw < 0)
				return cells[x][y];
		}
	}

	public boolean inBounds(int x, int y) {
		return !(x < 0 || x >= width || y < 0 || y >= height);
	}

	/**
	 * Same scan as randomEmptyCell, over cells with neither a piece nor a next piece.
	 */
	public GameSession randomSpawnableCell() {
		if (spawnableCount <= 0)
			return null;
		int draw = random.nextInt(spawnableCount);

		int x = -1;
		int y = 0;

		while (true) {
			x++;
			if (x >= width) {
				y++;
				x = 0;
			}
			if (y >= height)
				return null;

			GameSession cell = cells[x][y];
			if (cell.getCurrentColor() != null || cell.getNextColor() != null)
				continue;

			draw--;

			if (draw < 0)
				return cells[x][y];
		}
	}

	public GameSession getCell(int x, int y) {
		return cells[x][y];
	}

	/**
	 * Must run before floodFill, which treats any parent as already visited.
	 */
	public void clearLinks() {
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				GameSession cell = cells[x][y];
				cell.setParent(null);
				cell.getChildren().clear();
			}
		}
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
}
