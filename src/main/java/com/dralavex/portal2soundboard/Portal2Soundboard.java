/*
 * A menu screen: each of six buttons asks the system to open another screen by a custom intent
 * action and plays one shared click sound, and the options menu opens an about screen or a
 * donation page. The single MediaPlayer is created in onCreate, reused by every button listener
 * and released in onDestroy. startActivity only queues the launch and returns, so the click sound
 * starts while the next screen is opening.
 */
package com.dralavex.portal2soundboard;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class Portal2Soundboard extends Activity {
   
	/**
	 * Shared by all six listeners; calling start() while it is already playing has no effect, and
	 * after playback completes it plays again from the beginning.
	 */
	MediaPlayer mpButtonSound;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // create returns a player that is already prepared, so the listeners can call start()
        // without calling prepare() first.
        mpButtonSound = MediaPlayer.create(Portal2Soundboard.this, R.raw.button);
       
        Button bCaveJohnson = findViewById(R.id.cavejohnson);
        bCaveJohnson.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent("com.dralavex.portal2soundboard.CAVEJOHNSON"));
				mpButtonSound.start();
			}
        });
        
        Button bGlados = findViewById(R.id.glados);
        bGlados.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent("com.dralavex.portal2soundboard.GLADOS"));
				mpButtonSound.start();
			}
        });
        
        Button bCaroline = findViewById(R.id.caroline);
        bCaroline.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent("com.dralavex.portal2soundboard.CAROLINE"));
				mpButtonSound.start();
			}
        });
        
        Button bWheatley = findViewById(R.id.wheatley);
        bWheatley.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent("com.dralavex.portal2soundboard.WHEATLEY"));
				mpButtonSound.start();
			}
        });
        
        Button bMisc = findViewById(R.id.misc);
        bMisc.setOnClickListener(new Button.OnClickListener() {
        	
        	@Override
			public void onClick(View arg0) {
        		startActivity(new Intent("com.dralavex.portal2soundboard.MISCELLANEOUS"));
        		mpButtonSound.start();
        	}
        });
        
        Button bTurret = findViewById(R.id.turret);
        bTurret.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent("com.dralavex.portal2soundboard.TURRET"));
				mpButtonSound.start();
			}
        });
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers create having returned null; release frees the native player, so
		// the field must not be used after this.
		if (mpButtonSound != null)
		{
			mpButtonSound.release();
		}
	}
	
	/**
	 * Returning true lets the items inflated from main_menu be shown as this activity's options
	 * menu.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.main_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true marks the item as handled; any other id returns false so the default
		// handling still runs.
		if (item.getItemId() == R.id.menuAbout)
		{
			Intent aboutIntent = new Intent("com.dralavex.portal2soundboard.ABOUT");
			startActivity(aboutIntent);
			
			return true;
		}
		else if (item.getItemId() == R.id.donate)
		{
			// A VIEW action with a web URI lets the system choose an app, usually a browser, to
			// show the donation page.
			Intent donateIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.paypal.com/cgi-bin/webscr?cmd=_donations&business=YOUR_PAYPAL_BUSINESS_ID&lc=US&item_name=Example%20Studio&currency_code=USD&bn=PP%2dDonationsBF%3abtn_donateCC_LG%2egif%3aNonHosted"));
			startActivity(donateIntent);
			
			return true;
		}
		else
		{
			return false;
		}
	}
}
