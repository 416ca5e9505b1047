/*
 * Asks the package manager which activity handles view intents for two web links, checking that
 * the manifest's link filters match a spot page but not another path of the same site.
 */
package com.galtevia.spot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's spot links: only links to a spot page open the app (SpotScreenJobsTest follows one). */
@RunWith(RobolectricTestRunner.class)
public class SpotLinksTest {

    @Test
    public void onlyLinksToASpotPageOpenTheApp() {
        assertNull(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.spotweather.example/shop/x")), 0));
        // The match is an activity alias, so its targetActivity names ActivityMain. This link uses
        // http and has no www prefix and still matches.
        assertEquals("com.galtevia.main.ActivityMain", RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://spotweather.example/de/webcams/tarifa")), 0)
                .activityInfo.targetActivity);
    }
}
