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
		int gridSize = Difficulty.forScore(0).getGridSize();
		GameSession[] newCells = takeCells(4, gridSize);
		GameSession[] nextCells = takeSpawnCells(3, gridSize);
		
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
		newGroup.end();
		timeline.start(LineTerminatorGame.getTweenManager());
	}
	
	
	/**
	 * Clears every line of four or more cells of gameSession's colour that runs through it, for
	 * each MatchDirection, and adds the cleared cells to nodes. Returns the number of lines
	 * cleared, and 0 for an empty cell. Cleared cells keep their colour as pending for the
	 * animation.
	 */
	public int removeMatches(GameSession gameSession, Vector<GameSession> nodes) {
		TileColor color = gameSession.getCurrentColor();
		if (color != null) {
			int count = 0;
			for (int i = 0; i < MatchDirection.values().length; i++) {
				// a match in an earlier direction cleared this cell; restore it so it can match again
				if (gameSession.getCurrentColor() == null) {
					gameSession.setCurrentColor(color);
					emptyCount--;
					spawnableCount--;
				}

				MatchDirection direction = MatchDirection.values()[i];

				// Find the maximum point for the piece
				int gameSessionX = gameSession.getWidth();
				int gameSessionY = gameSession.getHeight();
				while (inBounds(gameSessionX, gameSessionY)
						&& cells[gameSessionX][gameSessionY].getCurrentColor() == color) {
					gameSessionX += direction.getDx();
					gameSessionY += direction.getDy();
				}
				// The walk stops one step past the run, so step back onto its last cell. Example:
				// colour at x=2..5, gameSession at x=3, dx=1: the walk stops at 6 and backs to 5.
				gameSessionX -= direction.getDx();
				gameSessionY -= direction.getDy();

				// Count how many positions match
				int matchCount = 0;
				while (inBounds(gameSessionX, gameSessionY)
						&& cells[gameSessionX][gameSessionY].getCurrentColor() == color) {
					matchCount++;
					gameSessionX -= direction.getDx();
					gameSessionY -= direction.getDy();
				}
				// Counting back from 5 visits 5, 4, 3 and 2 for a count of 4. It stops at 1 and
				// steps forward to 2, the start of the run.
				gameSessionX += direction.getDx();
				gameSessionY += direction.getDy();

				// Match found
				if (matchCount >= 4) {
					count++; // count how many matches happen
					// Go through the matches clearing them,
					while (inBounds(gameSessionX, gameSessionY)
							&& cells[gameSessionX][gameSessionY].getCurrentColor() == color) {
						// The run includes gameSession itself, so it is cleared here too. It is
						// restored at the start of the next direction.
						nodes.add(cells[gameSessionX][gameSessionY]);
						cells[gameSessionX][gameSessionY].setCurrentColor((TileColor) null);
						cells[gameSessionX][gameSessionY].setPendingColor(color);
						emptyCount++;
						spawnableCount++;
						gameSessionX += direction.getDx();
						gameSessionY += direction.getDy();
					}
				}
			}
			// Clear the centre again, since a later direction may have restored it without
			// matching.
			if (count > 0 && gameSession.getCurrentColor() != null) {
				gameSession.setCurrentColor((TileColor) null);
				gameSession.setPendingColor(color);
				emptyCount++;
				spawnableCount++;
			}
			return count;
		}
		return 0;
	}

	
	
	/**
	 * The colours are the first iterationNumber TileColor values. iterationNumber must be at least
	 * 1 for Random.nextInt and at most the number of colours. Returns null, with the counters
	 * unchanged, when no cell is empty.
	 */
	public GameSession spawnPiece(int iterationNumber) {
		int pieceColorIndex = random.nextInt(iterationNumber);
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
	public void clear2() {
		// Reset every cell and the counters
		
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				cells[x][y].setCurrentColor((TileColor) null);
				cells[x][y].setNextColor((TileColor) null);
				cells[x][y].setPendingColor((TileColor) null);
				cells[x][y].getBackground().set(Color.CLEAR);
				cells[x][y].setProgress(0.0f);
				cells[x][y].setParent((GameSession) null);
			}
		}
		
		emptyCount = width * height;
		spawnableCount = width * height;
		queuedCount = 0;
	}

	
	
	// Breadth-first search over empty cells, linking each reached cell to the cell it was reached from
	public void floodFill(GameSession gameSession) {
		// A cell with a parent counts as visited, so clearLinks must run before another fill, or
		// old links block cells. Only empty cells are entered, and the start cell gets no parent.
		ArrayList<GameSession> queue = new ArrayList<GameSession>();
		queue.add(gameSession);
		while (!queue.isEmpty()) {
			gameSession = queue.get(0);
			queue.remove(0);
			for (int i = 0; i < FloodDirection.values().length; i++) {
				FloodDirection direction = FloodDirection.values()[i];
				int nextGameSessionX = gameSession.getWidth() + direction.getDx();
				int nextGameSessionY = gameSession.getHeight() + direction.getDy();
				if (inBounds(nextGameSessionX, nextGameSessionY)
						&& cells[nextGameSessionX][nextGameSessionY].getCurrentColor() == null
						&& cells[nextGameSessionX][nextGameSessionY].getParent() == null) {
					GameSession newGameSession = cells[nextGameSessionX][nextGameSessionY];
					gameSession.getHistory().add(newGameSession);
					newGameSession.setParent(gameSession);
					queue.add(newGameSession);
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
			Difficulty difficulty = Difficulty.forScore(((GameScreen) LineTerminatorGame.getInstance().getScreen()).getBoard().getScore());
			boolean endGame = false;
			
			// from keeps the moved colour as pending so its fade-out can use it.
			to.setCurrentColor(from.getCurrentColor());
			from.setPendingColor(from.getCurrentColor());
			from.setCurrentColor((TileColor) null);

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
							cell.setNextColor((TileColor) null);
							emptyCount--;
							continue;
						}

						// A next piece whose cell is taken needs a spawnable cell. With none left,
						// the game ends after the animation.
						if (spawnableCount <= 0) {
							endGame = true;
							continue;
						}

						GameSession newCell = takeSpawnPiece(difficulty.getGridSize());
						spawnableCount++;
						spawnedPieces.add(newCell);
						
						newCell.setCurrentColor(cell.getNextColor());
						newCell.setNextColor((TileColor) null);
						cell.setNextColor((TileColor) null);
						emptyCount--;
					}
				}
			}

			int matchCount = 0;
			Vector<GameSession> releasedPiecesSecond = new Vector<GameSession>();
			// Pieces made from next markers can complete lines of their own. These are kept apart
			// from the moved piece's lines.
			for (int i = 0; i < spawnedPieces.size(); i++) {
				GameSession newGameSession = spawnedPieces.get(i);
				int newReleasedPiece = removeMatches(newGameSession, releasedPiecesSecond);
				matchCount += newReleasedPiece;
			}

			GameSession[] nextCells;

			// Three new next pieces after a move without a line; after a clear, only the ones
			// queued earlier. Null slots mean no spawnable cell was left, and they are queued
			// again.
			if (firstRelease == 0) {
				nextCells = takeSpawnCells(3, difficulty.getGridSize());
				for (int j = 0; j < nextCells.length; j++) {
					if (nextCells[j] == null)
						queuedCount++;
				}
			} else {
				nextCells = takeSpawnCells(queuedCount, difficulty.getGridSize());
				queuedCount = 0;
				for (int j = 0; j < nextCells.length; j++) {
					if (nextCells[j] == null)
						queuedCount++;
				}
			}
			
			((GameScreen) LineTerminatorGame.getInstance().getScreen()).getBoard().addHit(releasedPiecesFirst.size() + releasedPiecesSecond.size(), matchCount + firstRelease);
			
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
			Timeline classicPieceCheck = timeline.beginParallel();
			for (int i = 0; i < releasedPiecesFirst.size(); i++) {
				GameSession newGameSession = releasedPiecesFirst.get(i);
				classicPieceCheck.push(Tween.set(newGameSession, 1).target(newGameSession.getPendingColor().getColor().r, newGameSession.getPendingColor().getColor().g, newGameSession.getPendingColor().getColor().b));
				// A cleared cell that already holds a next piece fades to the next-marker values
				// instead of out.
				if(newGameSession.getNextColor() != null) {
					classicPieceCheck.push(Tween.to(newGameSession, 0, BoardView.FADE_DURATION).target(0.075f));
					classicPieceCheck.push(Tween.to(newGameSession, 2, BoardView.FADE_DURATION).target(0.3f));
					last = newGameSession;
				}
				else {
					classicPieceCheck.push(Tween.to(newGameSession, 0, BoardView.FADE_DURATION).target(0.0f));
					classicPieceCheck.push(Tween.to(newGameSession, 2, BoardView.FADE_DURATION).target(0.0f));
				}
			}
			classicPieceCheck.end();
			if(last != null) {
				timeline.push(Tween.set(last, 1).target(last.getNextColor().getColor().r, last.getNextColor().getColor().g, last.getNextColor().getColor().b));
			}
			
			if(spawnedPieces.size() > 0)
				timeline.push(Tween.call(new SpawnHandler(this)));
			// A spawned piece cleared by its own line has no current colour, so its pending colour
			// is shown.
			Timeline spawnPieceCheck = timeline.beginParallel();
			for (int i = 0; i < spawnedPieces.size(); i++) {
				GameSession newGameSession = (GameSession) spawnedPieces.get(i);
				if(newGameSession.getCurrentColor() != null) {
					spawnPieceCheck.push(Tween.set(newGameSession, 1).target(newGameSession.getCurrentColor().getColor().r, newGameSession.getCurrentColor().getColor().g, newGameSession.getCurrentColor().getColor().b));
				}
				else {
					spawnPieceCheck.push(Tween.set(newGameSession, 1).target(newGameSession.getPendingColor().getColor().r, newGameSession.getPendingColor().getColor().g, newGameSession.getPendingColor().getColor().b));
				}
				spawnPieceCheck.push(Tween.to(newGameSession, 0, BoardView.FADE_DURATION).target(0.3f));
				spawnPieceCheck.push(Tween.to(newGameSession, 2, BoardView.FADE_DURATION).target(1.0f));
			}
			spawnPieceCheck.end();
			
			if(releasedPiecesSecond.size() > 0)
				timeline.push(Tween.call(new EndGameHandler(this)));
			Timeline secondPieceCheck = timeline.beginParallel();
			for (int i = 0; i < releasedPiecesSecond.size(); i++) {
				GameSession newGameSession = releasedPiecesSecond.get(i);
				secondPieceCheck.push(Tween.set(newGameSession, 1).target(newGameSession.getPendingColor().getColor().r, newGameSession.getPendingColor().getColor().g, newGameSession.getPendingColor().getColor().b));
				secondPieceCheck.push(Tween.to(newGameSession, 0, BoardView.FADE_DURATION).target(0.0f));
				secondPieceCheck.push(Tween.to(newGameSession, 2, BoardView.FADE_DURATION).target(0.0f));
			}
			secondPieceCheck.end();


			if(nextCells.length > 0)
				timeline.push(Tween.call(new NewSpawnHandler(this)));
			Timeline newSpawnCheck = timeline.beginParallel();
			for (int i = 0; i < nextCells.length; i++) {
				GameSession newGameSession = nextCells[i];
				if(newGameSession == null)
					continue;
				newSpawnCheck.push(Tween.set(newGameSession, 1).target(newGameSession.getNextColor().getColor().r, newGameSession.getNextColor().getColor().g, newGameSession.getNextColor().getColor().b));
				newSpawnCheck.push(Tween.to(newGameSession, 0, BoardView.FADE_DURATION).target(0.075f));
				newSpawnCheck.push(Tween.to(newGameSession, 2, BoardView.FADE_DURATION).target(0.3f));
			}
			newSpawnCheck.end();
			
			// The restart is added last, so it comes after every other step of the timeline.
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
	public GameSession[] takeCells(int count, int iterationNumber) {
		GameSession[] output = new GameSession[count];
		for (int i = 0; i < count; i++) {
			output[i] = spawnPiece(iterationNumber);
		}
		return output;
	}

	/**
	 * Sets only the next colour, so emptyCount stays the same, but the cell stops being spawnable.
	 */
	public GameSession takeSpawnPiece(int iterationNumber) {
		int pieceColorIndex = random.nextInt(iterationNumber);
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
		clear2();
		initialize();
	}

	public GameSession[] takeSpawnCells(int i, int difficulty) {
		GameSession[] output = new GameSession[i];
		for (int n = 0; n < i; n++) {
			output[n] = takeSpawnPiece(difficulty);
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

		int randomEmptyCell = random.nextInt(emptyCount);

		int gameSessionX = -1;
		int gameSessionY = 0;

		while (true) {
			gameSessionX++;
			if (gameSessionX >= width) {
				gameSessionY++;
				gameSessionX = 0;
			}
			if (gameSessionY >= height) {
				return null;
			}

			if (cells[gameSessionX][gameSessionY].getCurrentColor() != null)
				continue;

			randomEmptyCell--;

			if (randomEmptyCell < 0)
				return cells[gameSessionX][gameSessionY];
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
		int randomEmptyCell = random.nextInt(spawnableCount);

		int gameSessionX = -1;
		int gameSessionY = 0;

		while (true) {
			gameSessionX++;
			if (gameSessionX >= width) {
				gameSessionY++;
				gameSessionX = 0;
			}
			if (gameSessionY >= height)
				return null;

			GameSession cell = cells[gameSessionX][gameSessionY];
			if (cell.getCurrentColor() != null || cell.getNextColor() != null)
				continue;

			randomEmptyCell--;

			if (randomEmptyCell < 0)
				return cells[gameSessionX][gameSessionY];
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
				cell.setParent((GameSession) null);
				cell.getHistory().clear();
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
