/*
 * Drives the rating prompt through the stored "usage_count" preference, which each start reads.
 * The twentieth start resets the count to 0 and shows a dialog whose buttons open the store page,
 * close it, or switch the prompt off through "ask_feedback". Every start is a fresh activity, so
 * the count and the flag are read again from preferences each time.
 */
package com.soltemex.mobileapps.funforkids.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class FeedbackTest extends GameTestCase {

    /**
     * Ends any running game, seeds the count and clears earlier dialogs, so the returned latest
     * dialog, or null, belongs only to this start.
     */
    private AlertDialog startWithUsageCount(int count) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        PreferenceManager.getDefaultSharedPreferences(application).edit().putInt("usage_count", count).commit();
        ShadowAlertDialog.reset();
        controller = Robolectric.buildActivity(LearnWithFunGame.class).setup();
        game = controller.get();
        idle(0);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void askedOnTheTwentiethStartUntilNever() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
        // With 19 stored, the start raises the count to 20 without asking.
        assertNull(startWithUsageCount(19));
        assertEquals(20, preferences.getInt("usage_count", 0));

        AlertDialog dialog = startWithUsageCount(20);
        assertTrue(dialog.isShowing());
        assertEquals(0, preferences.getInt("usage_count", -1));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.soltemex.mobileapps.funforkids.vehicles", store.getDataString());

        // The negative button only closes the dialog, and ask_feedback keeps its default of true,
        // so the next twentieth start asks again.
        dialog = startWithUsageCount(20);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertTrue(preferences.getBoolean("ask_feedback", true));

        dialog = startWithUsageCount(20);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        // The neutral button stores false, after which even a count of 20 gives no dialog.
        assertFalse(preferences.getBoolean("ask_feedback", true));
        assertNull(startWithUsageCount(20));
    }
}
