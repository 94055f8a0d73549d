// Short (ProGuard) name of libGDX's Screen: extends com.badlogic.gdx.Screen, whose methods forward to the short ones.
package com.badlogic.gdx;

public interface t extends Screen {
	/** show */
	void a();

	/** render */
	void a(float delta);

	/** resize */
	void a(int width, int height);

	/** pause */
	void b();

	/** resume */
	void c();

	/** hide */
	void d();

	/** dispose */
	void e();

	default void show() {
		a();
	}

	default void render(float delta) {
		a(delta);
	}

	default void resize(int width, int height) {
		a(width, height);
	}

	default void pause() {
		b();
	}

	default void resume() {
		c();
	}

	default void hide() {
		d();
	}

	default void dispose() {
		e();
	}
}
