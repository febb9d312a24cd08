package com.dralavex.portal2soundboard;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen, opened from the main menu's options menu by the action string ABOUT.
 */
public class About extends Activity {
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen has no logic of its own; everything it shows comes from the about layout.
		setContentView(R.layout.about);
	}
}
