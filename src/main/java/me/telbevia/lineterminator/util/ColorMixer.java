package me.telbevia.lineterminator.util;

import com.badlogic.gdx.graphics.Color;

public class ColorMixer {

	/**
	 * Each channel of current becomes the weighted mean (current × weight + target ×
	 * targetWeight) / (weight + targetWeight); current is returned.
	 */
	public static <T extends Color> T mix(T current, Color target, float weight, float targetWeight) {
		float sum = weight + targetWeight;
		current.set((current.r * weight + target.r * targetWeight) / sum,
				(current.g * weight + target.g * targetWeight) / sum,
				(current.b * weight + target.b * targetWeight) / sum,
				(current.a * weight + target.a * targetWeight) / sum);
		return current;
	}
}
