package com.galtevia.spot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.galtevia.data.ForecastPage;

import navargs.SpotForecastArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FragmentSpotArgsParser;

/** The ways into the spot screen besides the ones SpotScreenJobsTest drives: the notification's bundle, other links. */
@RunWith(RobolectricTestRunner.class)
public class SpotLinksTest {

    @Test
    public void onlyLinksToASpotPageOpenTheApp() {
        assertNull(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.spotweather.example/shop/x")), 0));
        assertEquals("com.galtevia.main.ActivityMain", RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://spotweather.example/de/webcams/tarifa")), 0)
                .activityInfo.targetActivity);
    }

    @Test
    public void theAlertNotificationBundleReadsBackAsSpotArguments() {
        Bundle alert = SpotForecastArgs.create("48", ForecastPage.SUPERFORECAST, 45, null, 20).toBundle();
        assertEquals(new FragmentSpotArgs("48", ForecastPage.SUPERFORECAST, null, 45), FragmentSpotArgsParser.fromBundle(alert));
        assertNull(alert.getSerializable("spot"));
    }
}
