/*
 * Formats through a built pattern: format(3.14159f, 8, 2) uses "%8.2f" and yields "    3.14" under
 * a dot-decimal default locale.
 */
package me.telbevia.lineterminator.android.platform;

import android.annotation.SuppressLint;

import me.telbevia.lineterminator.util.TextFormatter;

public class NumberFormatter implements TextFormatter {

	public NumberFormatter() {
	}

	@SuppressLint("DefaultLocale")
	@Override
	public String format(float number, int length, int digits) {
		return String.format("%" + length + "." + digits + "f", number);
	}

}
