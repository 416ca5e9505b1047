package com.galtevia.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.galtevia.billing.ActivityBilling;
import com.galtevia.data.Product;
import com.galtevia.data.Spot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links of the site and app-indexing links: the system hands them to LinkDispatcherActivity, which opens their screen. */
@RunWith(RobolectricTestRunner.class)
public class LinkDispatcherActivityTest {

    /** Follows link as the system does: the activity the manifest gives it, and what that activity starts. */
    static Intent follow(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        assertEquals(LinkDispatcherActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        LinkDispatcherActivity dispatcher = Robolectric.buildActivity(LinkDispatcherActivity.class, view).create().get();
        assertTrue(dispatcher.isFinishing());
        return shadowOf(dispatcher).getNextStartedActivity();
    }

    @Test
    public void billingLinkOpensThePurchaseOfItsProduct() {
        Intent next = follow("https://www.forecast-site.example/billing/supporter");
        assertEquals(ActivityBilling.class.getName(), next.getComponent().getClassName());
        assertEquals(Product.SUPPORTER, next.getSerializableExtra("com.galtevia.value"));
    }

    @Test
    public void billingLinkOfAnUnknownProductOpensNothing() {
        assertNull(follow("https://forecast-site.example/billing/gold"));
    }

    @Test
    public void siteLinkOpensTheSpotOfItsKeywordOnItsPage() {
        Intent next = follow("https://forecast-site.example/de/weatherforecast/Torbole");
        assertEquals(ActivityForecast.class.getName(), next.getComponent().getClassName());
        assertEquals("SUPERFORECAST", next.getStringExtra("com.galtevia.displayValue"));
        assertEquals("Torbole", ((Spot) next.getSerializableExtra("com.galtevia.value")).getKeyword());
    }

    @Test
    public void appIndexingLinkOpensTheSpotOfItsId() {
        Intent next = follow("android-app://com.galtevia/https/galtevia.com/report/3001");
        assertEquals(ActivityForecast.class.getName(), next.getComponent().getClassName());
        assertEquals("REPORT", next.getStringExtra("com.galtevia.displayValue"));
        assertEquals("3001", ((Spot) next.getSerializableExtra("com.galtevia.value")).getSpotId());
    }
}
