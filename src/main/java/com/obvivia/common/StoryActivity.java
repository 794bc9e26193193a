/*
 * Shows one story: its title from StoryContent.subjects and its text from StoryObjects.objects,
 * both picked by the "listtouch" category and "touch" entry extras that ListActivity sends. The
 * window is made full screen with no title bar and kept awake, and the text uses the font
 * MainActivity loaded. A banner ad manager is created last and driven by the lifecycle callbacks.
 */
package com.obvivia.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.story.support.BannerAdManager;
import app.story.support.StoryContent;
import app.story.support.StoryObjects;

import com.obvivia.ramayanahindi.R;

public class StoryActivity extends Activity {
	/**
	 * Null until the end of onCreate, so each lifecycle callback checks it before use.
	 */
	public BannerAdManager adManager = null;
	public RelativeLayout adLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  // Hiding Title bar of this activity screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);  // Making this activity, full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,  
        		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  // Keeps the screen on
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN); // Drops the forced non-fullscreen flag
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_IMMERSIVE |
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		setContentView(R.layout.layout);
		
		adLayout = findViewById(R.id.ad3);
		
		Intent intent=this.getIntent();
		// Both default to 0 when missing and must address the same cell in subjects and objects;
		// for example listtouch 1 and touch 2 pick subjects[1][2] and objects[1][2].
		int listtouch =intent.getIntExtra("listtouch", 0);
		int touch=intent.getIntExtra("touch", 0);
		
		TextView topic=findViewById(R.id.subject);
		TextView object=findViewById(R.id.object);
		
		// Reuses the static font set by MainActivity.onCreate rather than loading it again.
		object.setTypeface(MainActivity.typeface);
		topic.setTypeface(MainActivity.typeface);

		topic.setText(StoryContent.subjects[listtouch][touch]);
		object.setText(StoryObjects.objects[listtouch][touch]);
		
		adManager = new BannerAdManager(this, adLayout);
    	adManager.loadAds(false, true);
    	// Raises the banner above the story views in its parent's drawing order.
    	adManager.adView.bringToFront();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();// Always call the superclass
		if (adManager != null) {adManager.destroy();}
	}

	@Override
	public void onPause() {
		super.onPause();// Always call the superclass method first
		if (adManager != null) {adManager.pause();}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adManager != null) {adManager.resume();}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Each regain of focus restores full screen in sticky immersive mode, replacing the
			// non-sticky mode set in onCreate.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	}
}
