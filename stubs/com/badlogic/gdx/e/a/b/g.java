// Short (ProGuard) name of scene2d's NinePatchDrawable: extends it; a() b() c() d() are its left, right, top, bottom widths.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class g extends NinePatchDrawable {
	public g(NinePatch patch) {
		super(patch);
	}

	public float a() {
		return getLeftWidth();
	}

	public float b() {
		return getRightWidth();
	}

	public float c() {
		return getTopHeight();
	}

	public float d() {
		return getBottomHeight();
	}

	public void a(float width) {
		setLeftWidth(width);
	}

	public void b(float width) {
		setRightWidth(width);
	}

	public void c(float height) {
		setTopHeight(height);
	}

	public void d(float height) {
		setBottomHeight(height);
	}
}
