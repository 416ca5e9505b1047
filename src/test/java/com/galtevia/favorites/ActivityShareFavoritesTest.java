/*
 * Builds ActivityShareFavorites with the favorites RECEIVE action, names a caller from another
 * package, and checks that the activity cancels and finishes during create.
 */
package com.galtevia.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The favorites export request (com.galtevia.favorites.RECEIVE) as the system delivers it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityShareFavoritesTest {

    @Test
    public void aForeignCallerGetsNothing() {
        Intent request = new Intent("com.galtevia.favorites.RECEIVE").setType("text/plain");
        ActivityController<ActivityShareFavorites> controller = Robolectric.buildActivity(ActivityShareFavorites.class, request);
        // The caller is set before create(), so it is already in place when onCreate runs.
        shadowOf(controller.get()).setCallingActivity(new ComponentName("org.example.other", "org.example.other.Main"));
        ActivityShareFavorites activity = controller.create().get();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
