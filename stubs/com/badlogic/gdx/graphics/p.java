// Short (ProGuard) name of libGDX's Pixmap.Format: the constant used, mapped by name to com.badlogic.gdx.graphics.Pixmap.Format.
package com.badlogic.gdx.graphics;

public enum p {
	RGBA8888
}
