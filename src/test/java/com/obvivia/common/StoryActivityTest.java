/*
 * Checks that the story screen shows the title and text chosen by its two index extras. It also
 * checks that the screen sets the full-screen and keep-screen-on window flags and hosts the banner
 * in ad3. Finally it checks that StoryContent and StoryObjects have matching shapes.
 */
package com.obvivia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.TextView;

import app.story.support.StoryContent;
import app.story.support.StoryObjects;

import com.obvivia.ramayanahindi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {

    @Test
    public void showsTheStoryFullScreenWithTheScreenKeptOn() {
        Robolectric.setupActivity(MainActivity.class);
        // listtouch picks the kanda and touch the story within it, so 5 and 1 select
        // subjects[5][1] and objects[5][1].
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryActivity.class)
                .putExtra("listtouch", 5).putExtra("touch", 1);
        StoryActivity activity = Robolectric.buildActivity(StoryActivity.class, intent).setup().get();

        assertEquals(StoryContent.subjects[5][1],
                ((TextView) activity.findViewById(R.id.subject)).getText().toString());
        assertEquals(StoryObjects.objects[5][1],
                ((TextView) activity.findViewById(R.id.object)).getText().toString());
        int flags = activity.getWindow().getAttributes().flags;
        // Each flag is a single bit of the window's flags field, tested by masking.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertSame(activity.findViewById(R.id.ad3), activity.adManager.adView.getParent());
    }

    @Test
    public void everyTitleHasAStoryText() {
        // Matching lengths at both levels mean every index pair the list screens can send resolves
        // to a title and a non-empty text.
        assertEquals(StoryContent.categories.length, StoryContent.subjects.length);
        assertEquals(StoryContent.subjects.length, StoryObjects.objects.length);
        for (int i = 0; i < StoryContent.subjects.length; i++) {
            assertEquals(StoryContent.subjects[i].length, StoryObjects.objects[i].length);
            for (String text : StoryObjects.objects[i]) {
                assertFalse(text.isEmpty());
            }
        }
    }
}
