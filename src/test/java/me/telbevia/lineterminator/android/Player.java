package me.telbevia.lineterminator.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.screen.BaseScreen;

/** Test driver: starts AndroidLauncher and plays it as a person would, through the game view. */
public class Player {
	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher activity;

	private Player(boolean online) {
		Context context = org.robolectric.RuntimeEnvironment.getApplication();
		if (!online)
			shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		wait(2f);
	}

	public static Player start(boolean online) {
		return new Player(online);
	}

	/** Lets the main Looper's clock run, rendering frames. */
	public void wait(float seconds) {
		ShadowLooper.idleMainLooper((long) (seconds * 1000), java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	public View view() {
		if (activity.gameView != null)
			return activity.gameView;
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Reads a private field of one of the game's objects (the board, the pause menu ...). */
	public static Object field(Object owner, String name) throws Exception {
		java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	public Screen screen() {
		return LineTerminatorGame.getInstance().getScreen();
	}

	public Stage stage() {
		return ((BaseScreen) screen()).getStage();
	}

	public TextButton button(Stage stage, String text) {
		for (Actor actor : stage.getActors())
			if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text))
				return (TextButton) actor;
		return null;
	}

	/** Touches the centre of the named button of the current screen, then lets the screens change. */
	public void click(String text) {
		click(stage(), text);
	}

	public void click(Stage stage, String text) {
		Actor button = button(stage, text);
		Vector2 point = stage.stageToScreenCoordinates(
				button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2)));
		touch(point.x, point.y, 0.1f);
		wait(2f);
	}

	/** Presses at (x, y) of the game view, holds it, and releases there. */
	public void touch(float x, float y, float hold) {
		long time = SystemClock.uptimeMillis();
		view().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		wait(hold);
		view().dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Presses and releases a key on the game view, holding it for a frame. */
	public void key(int code) {
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		wait(0.016f);
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		wait(2f);
	}
}
