// Short (ProGuard) name of scene2d's Image: extends com.badlogic.gdx.scenes.scene2d.ui.Image.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class f extends Image implements b_2 {
	public f(Texture texture) {
		super(texture);
	}

	public f(Drawable drawable) {
		super(drawable);
	}

	/** setDrawable */
	public void a(Drawable drawable) {
		setDrawable(drawable);
	}

	/** setColor */
	public void a(Color color) {
		setColor(color);
	}
}
