/*
 * Drives the game through Robolectric's Player to check the options screen, the submenu's screens
 * and the BACK and ESCAPE keys on the menu screens. Each option is checked in two places: the
 * three floats read back from options.dat, and the live values held by the sound manager,
 * BoardView and the scene renderer. restart tears the Activity down and starts a new one, so any
 * value seen after it must have come back from the file. Sliders are moved by real touch events
 * placed from the knob's geometry, and the Rate / Share links are caught as started Activities.
 */
package me.telbevia.lineterminator.endscreens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.android.Player;
import me.telbevia.lineterminator.board.view.BoardView;
import me.telbevia.lineterminator.screen.BaseScreen;

/** The options screen, the submenu and its screens, BACK on the menu screens. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	/**
	 * Order is that of stored() and inEffect(): volume, fade duration, anti-aliasing amount; the
	 * first start writes exactly these.
	 */
	private static final float[] DEFAULTS = { 1f, 0.25f, 1.8f };

	/**
	 * The file sits in the application's files dir, the same dir that Gdx.files.local is mapped to
	 * by the backend in this project.
	 */
	private static File options() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "options.dat");
	}

	/**
	 * Reads three big-endian floats in order; a file shorter than 12 bytes makes readFloat throw
	 * EOFException.
	 */
	private static float[] stored() throws IOException {
		try (DataInputStream in = new DataInputStream(new FileInputStream(options()))) {
			return new float[] { in.readFloat(), in.readFloat(), in.readFloat() };
		}
	}

	/** The options in effect: sound volume, fade duration, anti-aliasing amount. */
	private static float[] inEffect() {
		// FADE_DURATION is read as a static field, so it shows the value applied globally and not
		// one screen's copy.
		return new float[] { LineTerminatorGame.getSoundManager().getVolume(), BoardView.FADE_DURATION,
				LineTerminatorGame.getSceneRenderer().getAaAmount() };
	}

	/**
	 * pause, stop and destroy run onPause and onDestroy, which dispose the listener; callers must
	 * use the returned Player, because the old one is torn down.
	 */
	private static Player restart(Player player) {
		player.controller.pause().stop().destroy();
		return Player.start(false);
	}

	private static Player options(Player player) {
		player.click("Submenu");
		player.click("Options");
		return player;
	}

	/**
	 * Only the stage's top-level actors are searched, so a label nested inside a group would not
	 * be found.
	 */
	private static boolean shows(Player player, String text) {
		for (Actor actor : player.stage().getActors())
			if (actor instanceof Label && ((Label) actor).getText().toString().equals(text))
				return true;
		return false;
	}

	/**
	 * Because of the short-circuit &&, index is only decremented on Sliders: index 1 skips the
	 * first slider and returns the second, and null is returned past the last.
	 */
	private static Slider slider(Player player, int index) {
		for (Actor actor : player.stage().getActors())
			if (actor instanceof Slider && index-- == 0)
				return (Slider) actor;
		return null;
	}

	/** The view point of value on the slider: its knob's centre runs from half a knob to width less half a knob. */
	private static Vector2 at(Player player, Slider slider, float value) {
		float knob = slider.getStyle().knob.getMinWidth();
		// For example, with a knob 20 wide, a slider 220 wide, range 0 to 1 and value 0.5, x = 10
		// + 0.5 * 200 = 110, the knob's centre.
		float x = knob / 2 + (value - slider.getMinValue()) / (slider.getMaxValue() - slider.getMinValue()) * (slider.getWidth() - knob);
		// stageToScreenCoordinates flips y to the top-left origin that MotionEvent coordinates
		// use.
		return player.stage().stageToScreenCoordinates(slider.localToStageCoordinates(new Vector2(x, slider.getHeight() / 2)));
	}

	/** Presses the knob of the index-th slider, drags it in a few moves to value and releases it there. */
	private static Slider drag(Player player, int index, float value) {
		Slider slider = slider(player, index);
		// The press starts where the knob currently is, so the drag begins on the knob itself.
		Vector2 from = at(player, slider, slider.getValue()), to = at(player, slider, value);
		long time = SystemClock.uptimeMillis();
		player.view().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
		// Four moves, 0.05 s apart, step x by quarters of the distance while y stays fixed, so the
		// drag is seen as a gradual one.
		for (int i = 1; i <= 4; i++) {
			player.wait(0.05f);
			player.view().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, from.x + (to.x - from.x) * i / 4, from.y, 0));
		}
		player.view().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, to.x, to.y, 0));
		// The wait lets the stage handle the release and its change listeners before callers read
		// the value.
		player.wait(0.2f);
		return slider;
	}

	@Test
	public void slidersTakeEffectAndBackKeepsThemForTheNextStart() throws IOException {
		Player player = Player.start(false);
		// The defaults are already on disk after the first start, before anything has been
		// changed.
		assertArrayEquals(DEFAULTS, stored(), 1e-6f);
		options(player);
		assertEquals(0.5f, drag(player, 0, 0.5f).getValue(), 1e-6f);
		assertEquals(0.4f, drag(player, 1, 0.4f).getValue(), 1e-6f);
		assertEquals(2.5f, drag(player, 2, 2.5f).getValue(), 1e-6f);
		// The fade slider maps inversely: slider 0.4 gives a fade of 1 - 0.4 = 0.6, and the
		// default fade 0.25 matches slider 0.75 after Reset.
		float[] chosen = { 0.5f, 0.6f, 2.5f };
		assertArrayEquals(chosen, inEffect(), 1e-5f);
		assertTrue(shows(player, "50%") && shows(player, "2.50"));
		player.click("Back");
		assertTrue(player.screen() instanceof SubmenuScreen);
		// Leaving with Back is what writes the file.
		assertArrayEquals(chosen, stored(), 1e-5f);

		player = options(restart(player));
		assertArrayEquals(chosen, inEffect(), 1e-5f);
		assertTrue(shows(player, "50%") && shows(player, "2.50"));
		// The fade slider's position is rebuilt from the stored fade: 1 - 0.6 = 0.4.
		assertEquals(0.4f, slider(player, 1).getValue(), 1e-5f);
	}

	@Test
	public void resetShowsTheDefaultsAndTheBackKeySavesLikeBack() throws IOException {
		Player player = options(Player.start(false));
		drag(player, 0, 0.5f);
		drag(player, 1, 0.4f);
		drag(player, 2, 2.5f);
		player.click("Reset to Def.");
		// Reset applies the defaults at once, while still on the options screen.
		assertArrayEquals(DEFAULTS, inEffect(), 1e-5f);
		assertTrue(shows(player, "100%") && shows(player, "1.80"));
		assertEquals(0.75f, slider(player, 1).getValue(), 1e-5f);
		assertEquals(1.8f, slider(player, 2).getValue(), 1e-5f);

		drag(player, 0, 0.2f);
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.screen() instanceof SubmenuScreen);
		// Only the volume was dragged after Reset, so the other two are still the defaults, and
		// the BACK key saved them just as the Back button does.
		float[] chosen = { 0.2f, 0.25f, 1.8f };
		assertArrayEquals(chosen, stored(), 1e-6f);
		restart(player);
		assertArrayEquals(chosen, inEffect(), 1e-5f);
	}

	@Test
	public void anIncompleteStoredCopyGivesTheDefaults() throws IOException {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(options()))) {
			// Only 4 of the 12 bytes are written, so loading must fall back to the defaults and
			// rewrite the whole file.
			out.writeFloat(0.1f);
		}
		Player.start(false);
		assertArrayEquals(DEFAULTS, inEffect(), 1e-5f);
		assertEquals(12, options().length());
		assertArrayEquals(DEFAULTS, stored(), 1e-6f);
	}

	@Test
	public void submenuButtonsReachTheirScreensAndBackReturns() {
		Player player = Player.start(false);
		BaseScreen main = (BaseScreen) player.screen();
		Actor play = player.button(player.stage(), "Play"), submenu = player.button(player.stage(), "Submenu");
		// (10, 10) is in the Submenu button's own coordinates, so the touch lands inside it.
		Vector2 point = player.stage().stageToScreenCoordinates(submenu.localToStageCoordinates(new Vector2(10, 10)));
		player.touch(point.x, point.y, 0.1f);
		// A quarter second in, the transition is still running.
		player.wait(0.25f);
		// the main menu leaves first, then is disposed (its stage emptied) and the submenu enters
		assertSame(main, player.screen());
		// Play has moved right and begun to fade, so the leaving animation is under way.
		assertTrue(play.getX() > 80 && play.getColor().a < 1);
		player.wait(1f);
		assertTrue(player.screen() instanceof SubmenuScreen);
		assertEquals(0, main.getStage().getActors().size);

		Class<?>[] screens = { StatisticsScreen.class, OptionsScreen.class, RateScreen.class, AboutScreen.class };
		String[] buttons = { "Statistics", "Options", "Rate / Share", "About" };
		for (int i = 0; i < screens.length; i++) {
			player.click(buttons[i]);
			assertSame(buttons[i], screens[i], player.screen().getClass());
			Actor back = player.button(player.stage(), "Back"); // brought in, not taken out
			// At PADDING and fully opaque means the entering animation has finished.
			assertTrue(buttons[i], back.getX() == BaseScreen.PADDING && back.getColor().a == 1f);
			// BACK and ESCAPE alternate, so each key is tried on two of the four screens.
			player.key(i % 2 == 0 ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_ESCAPE);
			assertTrue(buttons[i], player.screen() instanceof SubmenuScreen);
		}
		player.click("About");
		assertTrue(shows(player, "Line Terminator") && shows(player, "1.0.0") && shows(player, "Jane Doe"));
		player.click("Back");
		assertTrue(player.screen() instanceof SubmenuScreen);
		player.key(KeyEvent.KEYCODE_ESCAPE);
		// ESCAPE on the submenu goes back to the main menu.
		assertTrue(player.screen() instanceof MainMenuScreen);
		player.click("Submenu");
		player.click("Back");
		assertTrue(player.screen() instanceof MainMenuScreen);
		player.click("High Scores");
		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.screen() instanceof MainMenuScreen);
		player.key(KeyEvent.KEYCODE_BACK);
		// BACK on the main menu finishes the Activity.
		assertTrue(player.activity.isFinishing());
	}

	private static String opened(Player player, String button) {
		player.click(button);
		// The click opens the link through Gdx.net.openURI, which starts an ACTION_VIEW intent;
		// its data string is the URL.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
	}

	@Test
	public void rateShareOpensItsPagesAndBackSavesTheOptions() throws IOException {
		Player player = Player.start(false);
		player.click("Submenu");
		// The volume is changed without saving, so the file still holds 1 until Back at the next
		// step.
		LineTerminatorGame.getSettings().setVolume(0.5f);
		player.click("Rate / Share");
		assertTrue(opened(player, "Google Play").startsWith("https://play.google.com/store/apps/details?id="));
		assertTrue(opened(player, "Facebook").startsWith("https://www.facebook.com/sharer/sharer.php?u="));
		assertTrue(opened(player, "Twitter").startsWith("https://twitter.com/home?status="));
		assertEquals(1f, stored()[0], 1e-6f);
		player.click("Back");
		assertTrue(player.screen() instanceof SubmenuScreen);
		assertEquals(0.5f, stored()[0], 1e-6f);

		Application app = Gdx.app; // any platform but Android rates on Indie DB
		// Every call except getType is forwarded to the saved Application.
		Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Application.class },
				(proxy, method, args) -> method.getName().equals("getType") ? Application.ApplicationType.Desktop : method.invoke(app, args));
		player.click("Rate / Share");
		// Off Android, there is no Google Play button on the screen.
		assertNull(player.button(player.stage(), "Google Play"));
		assertEquals("http://www.indiedb.com/games/line-terminator", opened(player, "Indie DB"));
	}
}
