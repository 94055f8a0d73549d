// Short (ProGuard) name of scene2d's Slider: extends com.badlogic.gdx.scenes.scene2d.ui.Slider.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

public class l extends Slider implements b_2 {
	public l(float min, float max, float stepSize, boolean vertical, n style) {
		super(min, max, stepSize, vertical, style);
	}

	/** setValue */
	public boolean f(float value) {
		return setValue(value);
	}

	/** getValue */
	public float z() {
		return getValue();
	}

	/** setStyle */
	public void a(n style) {
		setStyle(style);
	}
}
