// Short (ProGuard) name of libGDX's OrthographicCamera: extends com.badlogic.gdx.graphics.OrthographicCamera.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.ah;

public class m extends OrthographicCamera {
	/** update */
	public void a() {
		update();
	}

	/** unproject */
	public ah a(ah v) {
		unproject(v);
		return v;
	}

	/** project */
	public ah b(ah v) {
		project(v);
		return v;
	}
}
