// Short (ProGuard) name of libGDX's Vector3: extends com.badlogic.gdx.math.Vector3.
package com.badlogic.gdx.math;

public class ah extends Vector3 {
	/** set */
	public ah a(float x, float y, float z) {
		set(x, y, z);
		return this;
	}
}
