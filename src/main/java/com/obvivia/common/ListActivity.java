/*
 * Shows the entries of one story category as a numbered, tappable list and opens StoryActivity for
 * the entry chosen. The category index arrives as the "listtouch" extra sent by MainActivity.
 * onCreate uses it to pick the heading from StoryContent.categories and the rows from
 * StoryContent.subjects, and each row's click passes both that index and the row's position on. A
 * banner ad manager is built in onCreate and then driven by the pause, resume and destroy
 * callbacks. Focus changes reapply the full-screen flags.
 */
package com.obvivia.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.story.support.BannerAdManager;
import app.story.support.StoryContent;

import com.obvivia.ramayanahindi.R;

public class ListActivity extends Activity {
    /**
     * Loaded from a font asset in onCreate and kept in a static field, so it outlives this screen
     * and is reloaded on every onCreate.
     */
    public static Typeface typeface;
    /**
     * Null until onCreate builds it, so the click handler and each lifecycle callback check it
     * before use.
     */
    public BannerAdManager adManager = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println(" oncreate of main list");
        // Hides the status and navigation bars at launch; this non-sticky immersive mode is
        // replaced by the sticky one once the window gains focus.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_list);
        RelativeLayout adLayout = findViewById(R.id.rel_layout);
        typeface = Typeface.createFromAsset(getAssets(), "shruti.ttf");

        adManager = new BannerAdManager(this, adLayout);
        adManager.loadAds(false, true);
        // Moves the banner view to the top of its parent's drawing order so overlapping views do
        // not cover it.
        adManager.adView.bringToFront();

        // Category index chosen on the main screen, or 0 when the extra is absent; it must be a
        // valid index into both categories and subjects.
        final int listtouch = getIntent().getIntExtra("listtouch", 0);
        TextView sub = findViewById(R.id.list_sub);
        sub.setTypeface(typeface);
        sub.setText(StoryContent.categories[listtouch]);
        LinearLayout layout = findViewById(R.id.linear);

        float dim = getResources().getDimension(R.dimen.size_text_onmain);
        // Row padding is three quarters of the text size after truncating twice: a 40.6 px size
        // gives 40, then 30 px.
        int padd = (int)((int)dim*0.75f);

        for(int index=0;index<StoryContent.subjects[listtouch].length;index++){
            final TextView topic = new TextView(this);
            topic.setText((index+1)+ "   " + StoryContent.subjects[listtouch][index]);
            // The row's position doubles as its view id, which the click handler reads back as the
            // story index.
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
                    // Tells the ad manager about the navigation before the story screen starts.
                    if(adManager != null)adManager.onNavigate();
                    Intent i = new Intent(ListActivity.this, StoryActivity.class);
                    // StoryActivity needs both indices: tapping the third row of category 1 sends
                    // touch 2 and listtouch 1.
                    i.putExtra("touch",topic.getId());
                    i.putExtra("listtouch", listtouch);

                    ListActivity.this.startActivity(i);
                }
            });
        }

        // Appends two blank rows with fixed 10 px padding at the same text size, leaving empty
        // space below the last entry.
        for(int i=0;i<2;i++){
            final TextView temp = new TextView(this);
            temp.setText("  ");
            temp.setId(i);
            temp.setAllCaps(true);
            temp.setTypeface(typeface);
            temp.setTextColor(Color.BLUE);
            temp.setPadding(10,10,10,10);
            temp.setTextSize(TypedValue.COMPLEX_UNIT_PX, dim);
            layout.addView(temp);
        }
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
            // Runs each time the window regains focus, for example after returning from a story,
            // and restores the hidden bars in sticky mode so a swipe shows them only briefly.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
