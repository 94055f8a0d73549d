// Short (ProGuard) name of libGDX's Vector2; the sources use only its x and y, as d and e, inside ComboHud.
package com.badlogic.gdx.math;

public class ag {
	public float d;
	public float e;
}
