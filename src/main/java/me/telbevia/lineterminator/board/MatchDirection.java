package me.telbevia.lineterminator.board;

/**
 * The four lines a match can run along: row, column and both diagonals. Each is walked both ways.
 */
public enum MatchDirection {
	HORIZONTAL(1, 0),
	VERTICAL(0, 1),
	DIAGONAL_UP(1, 1),
	DIAGONAL_DOWN(1, -1);

	private final int dx, dy;

	private MatchDirection(int dx, int dy) {
		this.dx = dx;
		this.dy = dy;
	}

	public int getDx() {
		return dx;
	}

	public int getDy() {
		return dy;
	}
}
