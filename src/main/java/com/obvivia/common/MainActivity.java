/*
 * Opening screen that lists every story category and starts ListActivity for the one tapped,
 * passing its position as "listtouch". onCreate stores this activity and the loaded font in static
 * fields that the exit dialog and StoryActivity read, builds the banner ad manager, then fills the
 * list and adds two blank spacer rows. A back press opens an exit dialog guarded by
 * exitDialogShowing, so only one is open at a time. Its choices either close it or pass the press
 * on to the default back handling. Pause, resume and destroy are forwarded to the ad manager.
 */
package com.obvivia.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.story.support.BannerAdManager;
import app.story.support.StoryContent;

import com.obvivia.ramayanahindi.R;

public class MainActivity extends AppCompatActivity{

	/**
	 * Set to this activity in onCreate; the Rate button reads the package name from here.
	 */
	public static Context appContext;
	/**
	 * Null until onCreate builds it; the click handlers, back handling and lifecycle callbacks
	 * check for null before use.
	 */
	public BannerAdManager adManager = null;
	/**
	 * StoryActivity sets its text font from this field, so it relies on this screen's onCreate
	 * having run earlier in the same process.
	 */
	public static Typeface typeface;
	/**
	 * True from the back press that opens the dialog until a button or cancellation closes it, so
	 * repeated presses don't stack dialogs.
	 */
	public boolean exitDialogShowing;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this;
		setContentView(R.layout.activity_main);
		RelativeLayout adLayout = findViewById(R.id.rel_layout);
		typeface = Typeface.createFromAsset(getAssets(), "shruti.ttf");
		
		adManager = new BannerAdManager(this, adLayout);
		adManager.loadAds(false, true);
        adManager.adView.bringToFront();
		
		LinearLayout layout = findViewById(R.id.linear);
		
		float dim = getResources().getDimension(R.dimen.size_text_onmain);
		// Padding is three quarters of the text size after truncation: 50.5 px gives 50, then 37
		// px.
		int padd = (int)((int)dim*0.75f);

		for(int index=0;index<StoryContent.categories.length;index++){
			final TextView topic = new TextView(this);
			topic.setText((index+1)+ "   " + StoryContent.categories[index]);
			// The category's position is stored as the view id and read back in the click handler
			// as listtouch.
			topic.setId(index);
	        topic.setAllCaps(true);
	        topic.setTypeface(typeface);
	        topic.setTextColor(getResources().getColor(R.color.color_text_main));
	        topic.setPadding(padd,padd,padd,padd);
	        topic.setTextSize(TypedValue.COMPLEX_UNIT_PX, dim);
	        topic.setGravity(Gravity.CENTER);
	        layout.addView(topic);
	        topic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(adManager != null)adManager.onNavigate();
					Intent i = new Intent(MainActivity.this, ListActivity.class);
					i.putExtra("listtouch",topic.getId());
					startActivity(i);
				}
			});
		}
		
		// Two empty rows with fixed 10 px padding add blank space under the last category.
		for(int i=0;i<2;i++){
			final TextView temp = new TextView(this);
			temp.setText("  ");
			temp.setId(i);
	        temp.setAllCaps(true);
	        temp.setTypeface(typeface);
	        temp.setTextColor(Color.BLUE);
	        temp.setPadding(10,10,10,10);
	        temp.setTextSize(TypedValue.COMPLEX_UNIT_PX, dim);
	        layout.addView(temp);		}
	}

	@Override
	public void onBackPressed() {
		// While the dialog is up, further back presses do nothing here.
		if(!exitDialogShowing){
			this.exitDialogShowing = true;

			// Notifies the ad manager before the dialog appears.
			if(adManager != null)adManager.onNavigate();

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			// set dialog message
			alertDialogBuilder
			.setMessage(" Do You Want Exit?? ")
			.setCancelable(true)
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// cancel() also fires the cancel listener below, which clears the flag as
					// well.
					dialog.cancel();
					exitDialogShowing = false;
					// Passing the press to the dispatcher runs the default back handling instead
					// of this override, so the dialog does not reappear and the screen is left.
					getOnBackPressedDispatcher().onBackPressed();
				}
			})
			.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					exitDialogShowing = false;

					// if this button is clicked, just close
					// the dialog box and do nothing
					dialog.cancel();
				}
			}).setNeutralButton("Rate", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// Opens the store listing for this app by its package name, then closes the
					// dialog and exits just as Yes does.
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ MainActivity.appContext.getPackageName()));
					startActivity(intent);
					dialog.cancel();
					exitDialogShowing = false;
					getOnBackPressedDispatcher().onBackPressed();
				}
			}).setOnCancelListener(new DialogInterface.OnCancelListener() {
				// Runs for the back key or an outside touch, and also after each button's cancel()
				// call.
				public void onCancel(DialogInterface dialog) {
					// dismissed by back key or outside touch
					exitDialogShowing = false;
				}
			});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adManager != null) {adManager.destroy();}
	}

	@Override
	public void onPause() {
		super.onPause();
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
			// Reapplied whenever the window regains focus, for example after the exit dialog
			// closes, in sticky mode so a swipe shows the bars only briefly.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	}
}
