package com.galtevia.spot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import org.robolectric.RuntimeEnvironment;

import com.galtevia.R;
import com.galtevia.data.ForecastPage;

import directions.ActionSearchToSpot;
import navargs.SpotForecastArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FragmentSpotArgsParser;

/** The ways into the spot screen: web links on the main graph, and the bundles its callers write. */
@RunWith(RobolectricTestRunner.class)
public class SpotLinksTest {

    /** Reads the graph's destinations without a fragment host. */
    @Navigator.Name("fragment")
    static final class Destinations extends Navigator<FragmentNavigator.Destination> {
        @Override
        public FragmentNavigator.Destination createDestination() {
            return new FragmentNavigator.Destination(this);
        }

        @Override
        public NavDestination navigate(FragmentNavigator.Destination d, Bundle args, NavOptions o, Navigator.Extras e) {
            return d;
        }

        @Override
        public boolean popBackStack() {
            return true;
        }
    }

    private NavGraph graph() {
        Context context = RuntimeEnvironment.getApplication();
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new Destinations());
        return new NavInflater(context, provider).inflate(R.xml.navigation_graph_main);
    }

    @Test
    public void webLinkOpensTheMainActivity() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.galtevia.com/de/forecast/tarifa"));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals("com.galtevia.main.ActivityMain", target.activityInfo.targetActivity);
        assertNull(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.galtevia.com/shop/x")), 0));
    }

    @Test
    public void webLinkOpensTheSpotScreenWithItsKeyword() {
        NavDestination.DeepLinkMatch match = graph().matchDeepLink(
                NavDeepLinkRequest.Builder.fromUri(Uri.parse("https://www.galtevia.com/superforecast/tarifa")).build());
        assertEquals(R.id.fragmentSpot, match.getDestination().getId());
        FragmentSpotArgs args = FragmentSpotArgsParser.fromBundle(match.getMatchingArgs());
        assertEquals("tarifa", args.getKeyword());
        // the page is read from the link itself by the screen
        assertEquals(ForecastPage.NOTGIVEN, args.getForecastPage());
    }

    @Test
    public void searchAndNotificationBundlesReadBackAsSpotArguments() {
        Bundle search = new ActionSearchToSpot().setSpotId("48").setForecastPage(ForecastPage.FORECAST).getArguments();
        assertEquals(new FragmentSpotArgs("48", ForecastPage.FORECAST, null, -1), FragmentSpotArgsParser.fromBundle(search));
        Bundle alert = SpotForecastArgs.create("48", ForecastPage.SUPERFORECAST, 45, null, 20).toBundle();
        assertEquals(new FragmentSpotArgs("48", ForecastPage.SUPERFORECAST, null, 45), FragmentSpotArgsParser.fromBundle(alert));
        assertNull(alert.getSerializable("spot"));
    }
}
