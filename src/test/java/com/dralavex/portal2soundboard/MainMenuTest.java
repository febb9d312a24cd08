/*
 * Tests the main menu, which each test starts from the CLEARSCREEN action after Launch.host. They
 * check that every category button starts an intent that resolves to Category and plays the click
 * clip, that a recreated menu releases that player, and that the options menu opens About, hands
 * the donate link to any activity taking https VIEW intents, and leaves other items to the
 * framework.
 */
package com.dralavex.portal2soundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Menu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	Portal2Soundboard menu;

	@Before
	public void startMainMenu() throws Exception {
		Launch.host();
		menu = (Portal2Soundboard) Launch.start(new Intent("com.dralavex.portal2soundboard.CLEARSCREEN"));
	}

	@Test
	public void eachButtonOpensItsCategoryAndClicks() throws Exception {
		// Buttons and actions pair by index; the misc button maps to MISCELLANEOUS and sits before
		// turret.
		int[] buttons = {R.id.cavejohnson, R.id.glados, R.id.caroline, R.id.wheatley, R.id.misc, R.id.turret};
		String[] actions = {"CAVEJOHNSON", "GLADOS", "CAROLINE", "WHEATLEY", "MISCELLANEOUS", "TURRET"};
		for (int i = 0; i < buttons.length; i++) {
			assertTrue(menu.findViewById(buttons[i]).performClick());
			// Taking the next started intent removes it, so each pass sees only the intent its own
			// click started.
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals("com.dralavex.portal2soundboard." + actions[i], started.getAction());
			// The intent must resolve to Category through the manifest, or the start throws under
			// host's checks.
			assertTrue(Launch.start(started) instanceof Category);
		}
		// After the loop the click player must hold R.raw.button and still be playing.
		assertEquals(R.raw.button, shadowOf(menu.mpButtonSound).getSourceResId());
		assertTrue(menu.mpButtonSound.isPlaying());
	}

	@Test
	public void aRecreatedMenuReleasesTheClickSoundBefore() {
		ActivityController<Portal2Soundboard> controller = Robolectric.buildActivity(Portal2Soundboard.class,
				new Intent("com.dralavex.portal2soundboard.CLEARSCREEN")).setup();
		MediaPlayer before = controller.get().mpButtonSound;
		// Recreating destroys the old menu, whose player must end released.
		controller.recreate();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
	}

	@Test
	public void optionsMenuOpensAboutAndHandsDonateToABrowser() throws Exception {
		Menu options = shadowOf(menu).getOptionsMenu();
		assertNotNull(options.findItem(R.id.menuAbout));
		assertNotNull(options.findItem(R.id.donate));

		assertTrue(menu.onOptionsItemSelected(options.findItem(R.id.menuAbout)));
		// The About screen's layout carries textView1, which shows the intent reached About.
		assertNotNull(Launch.start(shadowOf(menu).getNextStartedActivity()).findViewById(R.id.textView1));

		// A browser activity taking https VIEW intents is registered, because host makes a start
		// that no filter takes throw.
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("https");
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.addActivityIfNotPresent(browser);
		packages.addIntentFilterForActivity(browser, filter);
		assertTrue(menu.onOptionsItemSelected(options.findItem(R.id.donate)));
		Intent donate = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, donate.getAction());
		// The data must equal the whole URI, query string included.
		assertEquals(Uri.parse("https://www.paypal.com/cgi-bin/webscr?cmd=_donations&business=YOUR_PAYPAL_BUSINESS_ID&lc=US&item_name=Example%20Studio&currency_code=USD&bn=PP%2dDonationsBF%3abtn_donateCC_LG%2egif%3aNonHosted"), donate.getData());
	}

	@Test
	public void unknownOptionIsLeftToTheFramework() {
		// android.R.id.home is none of the menu's items, so false shows it is passed on unhandled.
		assertFalse(menu.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
	}
}
