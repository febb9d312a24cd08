package com.dralavex.portal2soundboard;

import java.lang.reflect.Field;
import java.util.ArrayList;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Category screen: lists the clips of the category that the starting action names and plays the
 * one tapped.
 */
public class Category extends Activity {
	
	// The five categories with a prefix of their own; MISCELLANEOUS takes every other clip.
	static final String[] ACTIONS = {"CAVEJOHNSON", "GLADOS", "CAROLINE", "WHEATLEY", "TURRET"};
	/**
	 * Paired by index with ACTIONS, so both arrays must keep the same order and length.
	 */
	static final String[] PREFIXES = {"cj_", "g_", "c_", "w_", "dt_"};
	
	MediaPlayer mpClip;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_view);
		
		String action = getIntent().getAction();
		// Keeps only the text after the last dot, e.g. "com.dralavex.portal2soundboard.GLADOS"
		// gives "GLADOS". An action with no dot is used whole.
		String category = action.substring(action.lastIndexOf('.') + 1);
		final ArrayList<Integer> clips = new ArrayList<Integer>();
		ArrayList<String> names = new ArrayList<String>();
		// Clips and names are added together, so a row's position in the list is also its index in
		// clips.
		for (Field field : R.raw.class.getFields())
		{
			String name = field.getName();
			if (inCategory(name, category))
			{
				try
				{
					// R.raw fields are static, so no instance is passed.
					clips.add(field.getInt(null));
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
				// Drops everything up to the first underscore, e.g. "cj_hello" shows as "hello". A
				// name with no underscore is shown whole, since indexOf gives -1.
				names.add(name.substring(name.indexOf('_') + 1));
			}
		}
		
		ListView listView = findViewById(R.id.listView01);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.single_item, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// One clip at a time: the player of the clip before is let go first.
				if (mpClip != null)
				{
					mpClip.release();
				}
				mpClip = MediaPlayer.create(Category.this, clips.get(position));
				mpClip.start();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A player is only created by a tap, so it may still be null here.
		if (mpClip != null)
		{
			mpClip.release();
		}
	}
	
	/**
	 * Whether the clip of that R.raw name belongs to the category; "button" is the menu's click.
	 */
	static boolean inCategory(String clip, String category) {
		for (int i = 0; i < PREFIXES.length; i++)
		{
			// The first matching prefix decides. "cj_x" does not match "c_", because its second
			// character is 'j'.
			if (clip.startsWith(PREFIXES[i]))
			{
				return category.equals(ACTIONS[i]);
			}
		}
		// A clip with no known prefix is listed only under MISCELLANEOUS.
		return category.equals("MISCELLANEOUS") && !clip.equals("button");
	}
}
