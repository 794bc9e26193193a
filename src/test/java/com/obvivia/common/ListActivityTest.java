/*
 * Starts the story list screen under Robolectric with and without the kanda index extra. It then
 * checks the heading, the banner's container, the numbered rows built from StoryContent, and the
 * intent a tapped row sends on to StoryActivity.
 */
package com.obvivia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.story.support.StoryContent;

import com.obvivia.ramayanahindi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    /**
     * Builds the activity through create, start and resume with the given intent, so the rows and
     * banner exist before any assertion runs.
     */
    private static ListActivity start(Intent intent) {
        return Robolectric.buildActivity(ListActivity.class, intent).setup().get();
    }

    /**
     * At xhdpi a dp is two pixels, so the text-size check fails if rows are sized with the
     * unscaled number.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void listsTheStoriesOfTheKandaAndOpensTheTappedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class);
        ListActivity activity = start(intent.putExtra("listtouch", 4));
        assertEquals(StoryContent.categories[4],
                ((TextView) activity.findViewById(R.id.list_sub)).getText().toString());
        assertSame(activity.findViewById(R.id.rel_layout), activity.adManager.adView.getParent());

        LinearLayout rows = activity.findViewById(R.id.linear);
        // The row container holds two children besides one row per title.
        assertEquals(StoryContent.subjects[4].length + 2, rows.getChildCount());
        TextView row = (TextView) rows.getChildAt(1);
        // Rows show a one-based number and three spaces before the title, so child 1 reads 2.
        assertEquals("2   " + StoryContent.subjects[4][1], row.getText().toString());
        assertEquals(activity.getResources().getDimension(R.dimen.size_text_onmain), row.getTextSize(), 0.01f);

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's zero-based position goes out as touch, and the kanda index passes
        // through unchanged as listtouch.
        assertEquals(1, next.getIntExtra("touch", -1));
        assertEquals(4, next.getIntExtra("listtouch", -1));
    }

    @Test
    public void missingExtraFallsBackToTheFirstKanda() {
        ListActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), ListActivity.class));
        assertEquals(StoryContent.categories[0],
                ((TextView) activity.findViewById(R.id.list_sub)).getText().toString());
        LinearLayout rows = activity.findViewById(R.id.linear);
        assertEquals("1   " + StoryContent.subjects[0][0], ((TextView) rows.getChildAt(0)).getText().toString());
    }
}
