/*
 * Exercises the kanda list home screen under Robolectric. It checks the numbered rows and the
 * intent each sends to ListActivity, and that the banner stays attached until destroy. It also
 * covers the back-press exit dialog with its three buttons, its cancel path, and the flag that
 * keeps a second dialog from stacking.
 */
package com.obvivia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.story.support.StoryContent;

import com.obvivia.ramayanahindi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity already set up
     * through resume.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    @Test
    @Config(qualifiers = "xhdpi")
    public void listsTheKandasAndOpensTheTappedOne() {
        LinearLayout rows = activity.findViewById(R.id.linear);
        // One row per kanda plus two further children in the same container.
        assertEquals(StoryContent.categories.length + 2, rows.getChildCount());
        TextView row = (TextView) rows.getChildAt(3);
        assertEquals("4   " + StoryContent.categories[3], row.getText().toString());
        assertEquals(activity.getResources().getDimension(R.dimen.size_text_onmain), row.getTextSize(), 0.01f);

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
        // Row 3, labelled 4, passes its zero-based position as listtouch.
        assertEquals(3, next.getIntExtra("listtouch", -1));
    }

    @Test
    public void bannerSitsInFrontOfItsContainerUntilDestroyed() {
        RelativeLayout container = activity.findViewById(R.id.rel_layout);
        View banner = activity.adManager.adView;
        assertSame(container, banner.getParent());
        // Being the last child of the RelativeLayout, the banner is drawn over its siblings.
        assertSame(banner, container.getChildAt(container.getChildCount() - 1));
        controller.pause().stop().destroy();
        // Destroying the activity must detach the banner from its container.
        assertNull(banner.getParent());
    }

    /**
     * Opens the exit dialog and runs the main looper so work posted by the back handler completes
     * before the dialog is read.
     */
    private AlertDialog backToExitDialog() {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void yesLeavesThroughThePlatformBackPath() {
        AlertDialog dialog = backToExitDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertFalse(activity.exitDialogShowing);
        // Leaving shows no further dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void noStaysAndASecondBackStacksNothing() {
        AlertDialog dialog = backToExitDialog();
        activity.onBackPressed();
        // A back press while the dialog is up shows nothing new, as the count of shown dialogs
        // confirms.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(activity.exitDialogShowing);
    }

    @Test
    public void rateOpensTheStoreListingThenLeaves() {
        backToExitDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The neutral button opens the app's own store listing before the activity finishes.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.obvivia.ramayanahindi",
                store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingClearsTheFlagSoBackAsksAgain() {
        AlertDialog dialog = backToExitDialog();
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.exitDialogShowing);
        // With the flag cleared, the next back press builds a fresh dialog rather than being
        // ignored.
        assertNotSame(dialog, backToExitDialog());
    }
}
