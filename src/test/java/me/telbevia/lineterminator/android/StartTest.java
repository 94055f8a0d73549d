/*
 * Robolectric checks that the app starts on the main menu with its four buttons. Started online,
 * the banner sits below the game view; started offline, there is no banner.
 */
package me.telbevia.lineterminator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.telbevia.lineterminator.endscreens.MainMenuScreen;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private static void assertMainMenu(Player player) {
		assertTrue(player.screen() instanceof MainMenuScreen);
		for (String text : new String[] { "Play", "High Scores", "Submenu", "Exit" })
			assertNotNull(text, player.button(player.stage(), text));
	}

	@Test
	public void startsOnTheMainMenuWithTheBannerBelowTheGame() {
		Player player = Player.start(true);
		assertMainMenu(player);
		assertNotNull(player.activity.adView);
		// A positive height shows the game view was laid out and not squeezed out by the banner.
		assertTrue(player.activity.gameView.getHeight() > 0);
		// The game view's bottom edge equals the banner's top, so the two meet with no gap or
		// overlap.
		assertEquals(player.activity.gameView.getBottom(), player.activity.adView.getTop());
	}

	@Test
	public void startsOfflineWithoutBanner() {
		Player player = Player.start(false);
		assertMainMenu(player);
		assertNull(player.activity.adView);
	}
}
