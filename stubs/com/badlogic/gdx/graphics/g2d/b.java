// Short (ProGuard) name of libGDX's BitmapFont: extends com.badlogic.gdx.graphics.g2d.BitmapFont.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class b extends BitmapFont {
	/** setColor */
	public void a(Color color) {
		setColor(color);
	}

	/** draw */
	public void a(Batch batch, GlyphLayout layout, float x, float y) {
		draw(batch, layout, x, y);
	}
}
