// Short (ProGuard) name of libGDX's InputProcessor: extends com.badlogic.gdx.InputProcessor, whose methods forward to the short ones.
package com.badlogic.gdx;

public interface q extends InputProcessor {
	/** touchDown */
	boolean a(int x, int y, int pointer, int button);

	/** touchUp */
	boolean b(int x, int y, int pointer, int button);

	/** touchDragged */
	boolean a(int x, int y, int pointer);

	/** mouseMoved */
	boolean a(int x, int y);

	/** scrolled */
	boolean c(int amount);

	/** keyTyped */
	boolean a(char character);

	/** keyDown */
	boolean a(int keycode);

	/** keyUp */
	boolean b(int keycode);

	default boolean touchDown(int x, int y, int pointer, int button) {
		return a(x, y, pointer, button);
	}

	default boolean touchUp(int x, int y, int pointer, int button) {
		return b(x, y, pointer, button);
	}

	default boolean touchDragged(int x, int y, int pointer) {
		return a(x, y, pointer);
	}

	default boolean mouseMoved(int x, int y) {
		return a(x, y);
	}

	default boolean scrolled(float amountX, float amountY) {
		return c((int) amountY);
	}

	default boolean keyTyped(char character) {
		return a(character);
	}

	default boolean keyDown(int keycode) {
		return a(keycode);
	}

	default boolean keyUp(int keycode) {
		return b(keycode);
	}
}
