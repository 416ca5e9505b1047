/*
 * Builds the licence error activity with the extra the licence check sets, reads its title and
 * message view, then clicks restore and inspects the intent the shadow activity recorded instead
 * of launching it.
 */
package com.galtevia.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galtevia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The licence error screen as the licence check opens it, and its restore button. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLicenseErrorTest {
    @Test
    public void showsTheProblemAndRestoreOpensTheStore() {
        Intent start = new Intent().putExtra("com.galtevia.value", Boolean.TRUE);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the layout is inflated and the click listener attached before any view is looked up.
        ActivityLicenseError activity = Robolectric.buildActivity(ActivityLicenseError.class, start).setup().get();
        assertEquals("Licence problem", activity.getTitle().toString());
        String message = ((TextView) activity.findViewById(R.id.invalidPurchaseMessageTextView)).getText().toString();
        assertTrue(message.startsWith("This copy of the app could not be verified."));
        activity.findViewById(R.id.restorePurchaseButton).performClick();
        // The intent queued by the click; had nothing been started this is null and the next line
        // would fail with a NullPointerException.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.galtevia", store.getData().toString());
    }
}
