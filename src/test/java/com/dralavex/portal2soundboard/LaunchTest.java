/*
 * Checks the launch path and the generated ids. The first test follows the launcher entry through
 * Splash2 to Portal2Soundboard; the second compares every field of every nested class of R against
 * the resource table.
 */
package com.dralavex.portal2soundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherEntryShowsSplashThenHandsOnToMainMenu() throws Exception {
		Activity splash = Launch.launch();
		assertTrue(splash instanceof Splash2);
		assertNotNull(splash.findViewById(R.id.imageView2));
		// Launch.launch waits up to 5000 ms, so finishing here shows the splash's timer ran out
		// within that wait.
		assertTrue(splash.isFinishing());
		assertTrue(Launch.start(shadowOf(splash).getNextStartedActivity()) instanceof Portal2Soundboard);
	}

	@Test
	public void everyIdOfRNamesItsResourceInThePackedTable() throws Exception {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				// The type name must match the nested class name, e.g. a field of R.raw must
				// resolve to type "raw", and its entry name to the field name.
				assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
				assertEquals(field.getName(), resources.getResourceEntryName(id));
			}
		}
	}
}
