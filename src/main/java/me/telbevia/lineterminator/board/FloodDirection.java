/*
 * Each constant holds the x and y offset of one step, so DOWN lowers y and UP raises it.
 */
package me.telbevia.lineterminator.board;

/**
 * The four neighbours floodFill steps to.
 */
public enum FloodDirection {
	LEFT(-1, 0),
	RIGHT(1, 0),
	DOWN(0, -1),
	UP(0, 1);

	private final int dx, dy;

	private FloodDirection(int dx, int dy) {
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
