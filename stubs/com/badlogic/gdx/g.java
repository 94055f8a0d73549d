// Short (ProGuard) name of libGDX's Game: forwards between com.badlogic.gdx.Game's lifecycle and the short names.
package com.badlogic.gdx;

public abstract class g extends Game {
	/** create */
	public abstract void a();

	public void create() {
		a();
	}

	/** resize */
	public void a(int width, int height) {
		super.resize(width, height);
	}

	public void resize(int width, int height) {
		a(width, height);
	}

	/** render */
	public void b() {
		super.render();
	}

	public void render() {
		b();
	}

	/** pause */
	public void c() {
		super.pause();
	}

	public void pause() {
		c();
	}

	/** resume */
	public void d() {
		super.resume();
	}

	public void resume() {
		d();
	}

	/** dispose */
	public void e() {
		super.dispose();
	}

	public void dispose() {
		e();
	}

	/** setScreen */
	public void a(Screen screen) {
		setScreen(screen);
	}

	/** getScreen */
	public Screen f() {
		return getScreen();
	}
}
