// Short (ProGuard) name of scene2d's Actor: an interface, so the short widgets (which extend the real ones) can be it;
// its short members forward to Actor's.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public interface b_2 {
	boolean addListener(EventListener listener);
	void setX(float x);
	void setY(float y);
	void setWidth(float width);
	void setHeight(float height);
	float getX();
	float getWidth();
	float getHeight();
	Color getColor();

	default boolean a(EventListener listener) {
		return addListener(listener);
	}

	default void b(float x) {
		setX(x);
	}

	default void c(float y) {
		setY(y);
	}

	default void d(float width) {
		setWidth(width);
	}

	default void e(float height) {
		setHeight(height);
	}

	default float i() {
		return getX();
	}

	default float k() {
		return getWidth();
	}

	default float l() {
		return getHeight();
	}

	default Color t() {
		return getColor();
	}
}
