package me.telbevia.lineterminator.util;

public class HitTest {

	/**
	 * Whether (px, py) lies in the rectangle at (x, y) of size w by h, edges included.
	 */
	public static boolean contains(float px, float py, float x, float y, float w, float h) {
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}
}
