// Short (ProGuard) name of scene2d's TextButton: extends com.badlogic.gdx.scenes.scene2d.ui.TextButton; its label is a g.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class w extends TextButton implements b_2 {
	public w(String text, TextButtonStyle style) {
		super(text, style);
	}

	@Override
	protected Label newLabel(String text, Label.LabelStyle style) {
		return new g(text, style);
	}

	/** setStyle */
	public void a(TextButtonStyle style) {
		setStyle(style);
	}

	/** getLabel */
	public g Q() {
		return (g) getLabel();
	}

	/** padRight */
	public void f(float pad) {
		padRight(pad);
	}
}
