// Short (ProGuard) name of libGDX's ShapeRenderer: extends com.badlogic.gdx.graphics.glutils.ShapeRenderer.
package com.badlogic.gdx.graphics.glutils;

public class p extends ShapeRenderer {
	/** dispose */
	public void c() {
		dispose();
	}
}
