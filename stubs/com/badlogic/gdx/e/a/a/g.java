// Short (ProGuard) name of scene2d's Label: extends com.badlogic.gdx.scenes.scene2d.ui.Label.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class g extends Label implements b_2 {
	public g(CharSequence text, LabelStyle style) {
		super(text, style);
	}

	/** setText */
	public void a(String text) {
		setText(text);
	}

	/** setAlignment */
	public void a(int align) {
		setAlignment(align);
	}

	/** setStyle */
	public void a(LabelStyle style) {
		setStyle(style);
	}
}
