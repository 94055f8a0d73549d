// Short (ProGuard) name of libGDX's TimeUtils: forwards to com.badlogic.gdx.utils.TimeUtils.
package com.badlogic.gdx.utils;

public class at {
	/** millis */
	public static long b() {
		return TimeUtils.millis();
	}
}
