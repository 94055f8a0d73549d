package me.telbevia.lineterminator.util;

/**
 * Number formatting, given by the platform (android.platform.NumberFormatter).
 */
public interface TextFormatter {

	/**
	 * number at least length characters wide, with digits decimals.
	 */
	String format(float number, int length, int digits);
}
