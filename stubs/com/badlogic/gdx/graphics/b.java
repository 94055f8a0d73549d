// Short (ProGuard) name of libGDX's Color: extends com.badlogic.gdx.graphics.Color; no static a (CLEAR), it would hide the alpha field.
package com.badlogic.gdx.graphics;

public class b extends Color {
	/** WHITE */
	public static final Color c = WHITE;

	public b() {
	}

	public b(float r, float g, float b, float a) {
		super(r, g, b, a);
	}

	/** set */
	public b a(Color color) {
		set(color);
		return this;
	}
}
