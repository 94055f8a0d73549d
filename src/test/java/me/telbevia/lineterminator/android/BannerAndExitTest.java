/*
 * Robolectric tests of the launcher's lifecycle: when the banner loads its ad, how pause, resume
 * and destroy reach the banner view and the game screen, and how Exit or Back on the main menu
 * finish the activity once the menu's leave animation ends. Each test drives the app through
 * Player, started online or offline.
 */
package me.telbevia.lineterminator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.menu.GameScreen;

@RunWith(RobolectricTestRunner.class)
public class BannerAndExitTest {
	@Test
	public void bannerLoadsOneAdSixtySecondsAfterStart() {
		Player player = Player.start(true); // 2 s of the Looper's clock
		// Start already idled 2 s, so 57.9 s more reaches 59.9 s with no request. Another 0.2 s
		// crosses 60 s and gives one request, and a further 60 s adds none.
		player.wait(57.9f);
		assertEquals(0, player.activity.adView.requests.size());
		player.wait(0.2f);
		assertEquals(1, player.activity.adView.requests.size());
		player.wait(60f);
		assertEquals(1, player.activity.adView.requests.size());
	}

	@Test
	public void pauseResumeAndDestroyReachBannerAndGame() throws Exception {
		Player player = Player.start(true);
		player.click("Play");
		GameScreen game = (GameScreen) player.screen();
		// paused is private to GameScreen, so it is read by reflection.
		Field paused = GameScreen.class.getDeclaredField("paused");
		paused.setAccessible(true);
		player.controller.pause();
		assertTrue(player.activity.adView.paused);
		assertTrue((boolean) paused.get(game)); // the game screen's pause
		player.controller.resume();
		assertFalse(player.activity.adView.paused);
		// Each step is called in Android's lifecycle order; destroy reaches the banner.
		player.controller.pause().stop().destroy();
		assertTrue(player.activity.adView.destroyed);

		Player offline = Player.start(false);
		// Offline, the input handler holds a single processor, the main menu's stage.
		assertEquals(1, LineTerminatorGame.getInputHandler().getProcessors().size);
		offline.controller.pause().resume().pause().stop().destroy();
		// disposing the game hid the main menu, whose stage left the input
		assertEquals(0, LineTerminatorGame.getInputHandler().getProcessors().size);
	}

	private static void pressExit(Player player) {
		TextButton exit = player.button(player.stage(), "Exit");
		// Touches 10 units inside the button's lower-left corner, turning stage coordinates into
		// screen coordinates, and holds for 0.05 s.
		Vector2 point = player.stage().stageToScreenCoordinates(exit.localToStageCoordinates(new Vector2(10, 10)));
		player.touch(point.x, point.y, 0.05f);
	}

	private static void assertFinishesAfterTheAnimation(Player player, Runnable press) {
		TextButton exit = player.button(player.stage(), "Exit");
		press.run();
		assertFalse(player.activity.isFinishing());
		assertTrue(exit.getColor().a > 0);
		// One second of frames lets the menu's fade reach zero alpha; only then is the activity
		// finishing.
		player.wait(1f);
		assertEquals(0f, exit.getColor().a, 0f); // the menu has left
		assertTrue(player.activity.isFinishing());
	}

	@Test
	public void exitAndBackOnTheMainMenuFinishTheActivityAfterTheAnimation() {
		Player player = Player.start(true);
		assertFinishesAfterTheAnimation(player, () -> pressExit(player));
		player.controller.pause().stop().destroy();
		Player offline = Player.start(false);
		assertFinishesAfterTheAnimation(offline, () -> {
			// Back is sent down and then up on the game view, 0.05 s apart.
			offline.view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			offline.wait(0.05f);
			offline.view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		});
	}
}
