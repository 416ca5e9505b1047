/*
 * Starts the StandInServer for each test, points AppConfig.current at it, opens News from the more
 * menu and polls until the list adapter has items, then taps an article or pauses and resumes the
 * app. Polling sleeps on the test thread and idles the main looper between checks, so results that
 * arrive from the server get posted to the list.
 */
package com.galtevia.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.help.MoreMenuTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import unnamed.AppConfig;

/** The news from the stand-in server, opened from the more menu, and an article. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * A fresh server per test instance, started in setUp and stopped in tearDown.
     */
    private final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        server.start(0);
        // Set before any screen is launched, so the app's requests go to this server.
        AppConfig.current = new AppConfig(server.baseUrl());
    }

    @After
    public void tearDown() {
        StartApp.closeLaunched();
        server.stop();
    }

    @Test
    public void listsTheServersNewsNewestFirstAndOpensAnArticle() throws Exception {
        Activity activity = MoreMenuTest.openMore();
        assertEquals(R.id.fragmentNews, MoreMenuTest.tap(activity, "News"));
        ListView list = activity.findViewById(R.id.list);
        // Up to 400 rounds 50 ms apart (about 20 s), leaving as soon as the adapter has any item.
        for (int i = 0; i < 400 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, list.getAdapter().getCount());
        // Measuring and laying out makes the ListView create child views, which the text check and
        // the click below need.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(StartApp.visibleTexts(list).contains("Superforecast for more spots"));

        // Clicks the second row, position 1, whose article the title check below names.
        list.performItemClick(list.getChildAt(1), 1, 1);
        MoreMenuTest.idle();
        assertEquals(R.id.fragmentNewsContent, MoreMenuTest.nav(activity).getCurrentDestination().getId());
        assertEquals("Wind alerts for every day", activity.getTitle().toString());
    }

    @Test
    public void aResumedNewsListShowsEachItemOnce() throws Exception {
        ActivityController<Activity> app = StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication()));
        app.get().findViewById(R.id.main_nav_plus).performClick();
        MoreMenuTest.idle();
        MoreMenuTest.tap(app.get(), "News");
        ListView list = app.get().findViewById(R.id.list);
        for (int i = 0; i < 400 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Pausing and resuming may refill the list; the loop gives it up to 40 × 50 ms = 2 s and
        // stops early if the count moves off 2, so doubled items would be caught.
        app.pause().resume();
        for (int i = 0; i < 40 && list.getAdapter().getCount() == 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, list.getAdapter().getCount());
    }
}
