/*
 * Launches the main activity, replaces the announcements of its first source and calls
 * loadAnnouncement, then reads which one was shown from the last analytics event and the latest
 * alert dialog. Closing a dialog stores its id in AppSettings, and a later load must skip every
 * stored id. startAfterUpdate reruns Application.onCreate with an older stored version to check
 * the app's own announcement on the first start after an update.
 */
package com.galtevia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.galtevia.StartApp;
import com.galtevia.data.announcement.Announcement;
import com.galtevia.data.announcement.AnnouncementButton;
import com.galtevia.data.announcement.LocalAnnouncement;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

import app.announcement2.ListCache;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementFilterTest {
    /**
     * JUnit runs this rule around each test; its server's base URL is where the app's own
     * announcement page is loaded from.
     */
    @Rule
    public final StartApp.SignedOutServer server = new StartApp.SignedOutServer();

    /**
     * A local announcement whose page is an asset named after its id, with the given version
     * constraint and a close button only.
     */
    private static LocalAnnouncement local(String id, String validFor) {
        return new LocalAnnouncement(id, "file:///android_asset/" + id, validFor, false,
                Collections.singletonList(AnnouncementButton.Companion.getANNOUNCEMENT_BUTTON_CLOSE()));
    }

    @After
    public void closeActivities() {
        StartApp.closeLaunched();
    }

    @Test
    public void firstAnnouncementPassingVersionAndClosedFiltersIsShownAndCloseIsKept() throws Exception {
        ActivityMain activity = (ActivityMain) StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication())).get();
        // Closing it before the list is set means the first entry below is rejected by the closed
        // filter, not by its version.
        activity.getAnnouncementService().close(local("closed", ">=0"), null);
        Announcement remote = new Announcement("remote", "https://elsewhere.example/a");
        // Order matters: the first three entries each fail one check (already closed, version
        // constraint not met, page on another host), so the first to pass is now.
        activity.getAnnouncementService().getSources().get(0).setAnnouncements(Arrays.asList(
                local("closed", ">=0"), local("future", ">=99.0"), remote, local("now", ">=0.0 <99|>=200")));

        activity.loadAnnouncement(false, ListCache.get("TEST"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("announcement_show_now", lastEvent(activity));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Tapping close stores the id, so the set then holds the earlier closed one plus now.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new java.util.HashSet<>(Arrays.asList("closed", "now")),
                new settings.AppSettings(androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)).closedAnnouncementIds());

        // Forgets earlier dialogs so the check below sees only one raised by the second load.
        ShadowAlertDialog.reset();
        activity.loadAnnouncement(false, ListCache.get("TEST2"));
        shadowOf(Looper.getMainLooper()).idle();
        // With now closed as well, no entry passes and no dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void remoteAnnouncementFromADomainMerelyEndingInTheAllowedNameIsSkipped() throws Exception {
        ActivityMain activity = (ActivityMain) StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication())).get();
        activity.getAnnouncementService().getSources().get(0).setAnnouncements(Arrays.asList(
                new Announcement("foreign", "https://evil-forecast-service.example/a"), local("now", ">=0")));
        activity.loadAnnouncement(false, ListCache.get("TEST4"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("announcement_show_now", lastEvent(activity));
    }

    /** The app starts (Application.onCreate) with an older version stored: the first start after an update. */
    private static AlertDialog startAfterUpdate() throws Exception {
        com.galtevia.app.GalteviaApplication app = (com.galtevia.app.GalteviaApplication) RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so onCreate below reads this older version.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("preference_key_version", "3.37.0").commit();
        // Calling onCreate again on the running application replays an app start with the older
        // stored version.
        app.onCreate();
        ShadowAlertDialog.reset();
        StartApp.launch(StartApp.launcherIntent(app));
        // Null when the launch raised no dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theAppsOwnAnnouncementShowsOnTheFirstStartAfterAnUpdateUntilItIsClosed() throws Exception {
        AlertDialog dialog = startAfterUpdate();
        assertTrue(dialog.isShowing());
        // its page from the API server, its "#close" caption in the app's words
        assertEquals(server.server.baseUrl() + "announcement-vga-free-en", shadowOf((android.webkit.WebView) shadowOf(dialog).getView()).getLastLoadedUrl());
        assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Closes the activity so the second startAfterUpdate launches a fresh one.
        StartApp.closeLaunched();
        // the next start, even one after an update again, keeps the closed announcement away
        assertNull(startAfterUpdate());
    }

    /**
     * Name of the most recent analytics event; an empty log makes get(-1) throw
     * IndexOutOfBoundsException.
     */
    private static String lastEvent(ActivityMain activity) {
        java.util.List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getInstance(activity).getLoggedEvents();
        return events.get(events.size() - 1).name;
    }

    @Test
    public void malformedVersionConstraintSkipsOnlyThatAnnouncement() throws Exception {
        ActivityMain activity = (ActivityMain) StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication())).get();
        // The unparsable constraint rejects only bad; now, after it, is still shown.
        activity.getAnnouncementService().getSources().get(0).setAnnouncements(Arrays.asList(local("bad", "version 5"), local("now", ">=0")));
        activity.loadAnnouncement(false, ListCache.get("TEST3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("announcement_show_now", lastEvent(activity));
    }
}
