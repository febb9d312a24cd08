/*
 * Drives the Category screen under Robolectric, opening it from an action intent that Launch.start
 * resolves through the manifest as the phone would. The tests check that the rows of each category
 * follow Category.inCategory's prefix rule, that a tap swaps the single MediaPlayer held in
 * mpClip, and that a recreated screen lets its player go.
 */
package com.dralavex.portal2soundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

	/**
	 * Runs first in each test, so clips report a length and a start that no intent filter takes
	 * throws instead of passing silently.
	 */
	@Before
	public void host() {
		Launch.host();
	}

	static ListView list(Category screen) {
		return screen.findViewById(R.id.listView01);
	}

	static Category open(String action) throws Exception {
		return (Category) Launch.start(new Intent("com.dralavex.portal2soundboard." + action));
	}

	@Test
	public void eachCategoryListsItsOwnClipsAndMiscellaneousTheRestButTheClick() throws Exception {
		String[] actions = {"CAVEJOHNSON", "GLADOS", "CAROLINE", "WHEATLEY", "TURRET", "MISCELLANEOUS"};
		// The counts pair with actions by index, so CAVEJOHNSON must list 74 rows and
		// MISCELLANEOUS 114.
		int[] counts = {74, 72, 20, 92, 89, 114};
		for (int i = 0; i < actions.length; i++) {
			// The action is the failure message, so a wrong count names its category.
			assertEquals(actions[i], counts[i], list(open(actions[i])).getCount());
		}
		ListAdapter miscellaneous = list(open("MISCELLANEOUS")).getAdapter();
		boolean blue = false;
		for (int i = 0; i < miscellaneous.getCount(); i++) {
			// "button" has no prefix and would otherwise fall into MISCELLANEOUS.
			assertFalse("button".equals(miscellaneous.getItem(i)));
			// "portalblue" is one unprefixed name that must appear, so an empty or wrongly
			// filtered list fails too.
			blue |= "portalblue".equals(miscellaneous.getItem(i));
		}
		assertTrue(blue);
	}

	@Test
	public void aTapPlaysThatRowsClipAndReleasesTheOneBefore() throws Exception {
		Category screen = open("CAROLINE");
		ListView list = list(screen);
		list.performItemClick(null, 0, 0);
		MediaPlayer first = screen.mpClip;
		list.performItemClick(null, 1, 1);
		// Releasing a player moves its shadow to END, so this shows the second tap let the first
		// player go.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		// The row text is the field name without "c_", so adding it back yields the id the new
		// player was built from.
		assertEquals(R.raw.class.getField("c_" + list.getItemAtPosition(1)).getInt(null),
				shadowOf(screen.mpClip).getSourceResId());
		assertTrue(screen.mpClip.isPlaying());
	}

	@Test
	public void aRecreatedScreenReleasesTheClipBefore() {
		ActivityController<Category> controller = Robolectric.buildActivity(Category.class,
				new Intent("com.dralavex.portal2soundboard.CAROLINE")).setup();
		list(controller.get()).performItemClick(null, 0, 0);
		MediaPlayer before = controller.get().mpClip;
		// Recreating destroys the old instance, whose onDestroy releases the clip started above.
		controller.recreate();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
	}
}
