// Short (ProGuard) name of libGDX's GlyphLayout: extends com.badlogic.gdx.graphics.g2d.GlyphLayout.
package com.badlogic.gdx.graphics.g2d;

public class f extends GlyphLayout {
	/** setText */
	public void a(BitmapFont font, CharSequence text) {
		setText(font, text);
	}
}
