// Short (ProGuard) name of libGDX's SpriteBatch: extends com.badlogic.gdx.graphics.g2d.SpriteBatch.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public class m extends SpriteBatch {
	/** setProjectionMatrix */
	public void a(Matrix4 projection) {
		setProjectionMatrix(projection);
	}

	/** begin */
	public void a() {
		begin();
	}

	/** end */
	public void b() {
		end();
	}

	/** dispose */
	public void c() {
		dispose();
	}

	/** setColor */
	public void a(Color color) {
		setColor(color);
	}

	/** draw */
	public void a(Texture texture, float x, float y, float width, float height) {
		draw(texture, x, y, width, height);
	}
}
