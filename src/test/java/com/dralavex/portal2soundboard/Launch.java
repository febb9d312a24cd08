package com.dralavex.portal2soundboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: Robolectric stands in for the phone. Its media player learns how long a clip lasts,
 * then the app is started from its launcher entry, Splash2's timer is waited out, and the screen
 * that the splash hands on to is started and printed. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Activity splash = launch();
		Activity menu = start(shadowOf(splash).getNextStartedActivity());
		System.out.println("Screen: " + menu.getClass().getSimpleName());
		// The first child of the content view is the layout's root. Every child of it is cast to
		// Button.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			System.out.println("  [" + ((Button) buttons.getChildAt(i)).getText() + "]");
		}
	}

	/** Starts the launcher entry as the phone would, and waits until the splash has finished. */
	static Activity launch() throws Exception {
		host();
		Activity splash = start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
		// Polls for up to 5000 ms in 100 ms steps while Splash2's timer runs. It returns even if
		// the splash is still open, so callers check isFinishing themselves.
		for (int waited = 0; waited < 5000 && !splash.isFinishing(); waited += 100) {
			Thread.sleep(100);
		}
		return splash;
	}

	/** The phone's part: clips last a second, and a start that no intent filter takes throws. */
	static void host() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// With this on, a start that no declared intent filter takes throws instead of passing
		// silently. Each action string must then be in the manifest.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	/** Starts the activity that the intent resolves to, as the phone would. */
	static Activity start(Intent intent) throws ClassNotFoundException {
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0).activityInfo.name;
		// setup() takes the activity through create, start and resume, so its views exist.
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
	}
}
