/*
 * Shows the splash layout, then a background thread sleeps in 100 ms steps until 1500 ms have
 * passed and opens the CLEARSCREEN screen.
 */
package com.dralavex.portal2soundboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash2 extends Activity {
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash2);
		
		Thread logoTimer = new Thread() {
			public void run()
			{
				try
				{
					// Show the splash for about 1.5 seconds
					int logoTimer = 0;
					while (logoTimer < 1500)
					{
						sleep(100);
						logoTimer = logoTimer + 100;
					}
					
					startActivity(new Intent("com.dralavex.portal2soundboard.CLEARSCREEN"));
				}
				catch (InterruptedException e)
				{
                    e.printStackTrace();
				}
				finally
				{
					// Runs even after an interruption, so the splash always closes and is not left
					// on the back stack.
					finish();
				}
			}
		};
		logoTimer.start();
	}
}
