package me.telbevia.lineterminator.util;

import com.badlogic.gdx.math.Vector3;

/**
 * A cell position on the board.
 */
public class GridPoint {
	public int x, y;

	public GridPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * The cell under a point in board units. floor rather than a cast, so points just left of or
	 * below the board become -1 and fail Board.isInside.
	 */
	public static GridPoint fromVector(Vector3 vector) {
		return new GridPoint((int) Math.floor(vector.x), (int) Math.floor(vector.y));
	}
}
