/*
 * Tests the more menu of the main activity under Robolectric, reached through main_nav_plus of the
 * bottom bar. openMore launches the activity and opens the menu. tap clicks a row found by its
 * text in the nav host and returns the destination the NavController shows afterwards. The web
 * page tests pass linkTo requests straight to the shadow WebViewClient's shouldOverrideUrlLoading
 * and read the outcome from the WebView's last loaded URL or from the next activity the shadow
 * activity started. closeActivities runs after every test.
 */
package com.galtevia.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.navigation.NavController;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.main.ActivityMain;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import navhelpers.NavHelper;

/** The more menu, reached from the bottom bar: each row opens what its label says. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {

    public static Activity openMore() throws Exception {
        Activity activity = StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication())).get();
        activity.findViewById(R.id.main_nav_plus).performClick();
        // The tab switch is queued, so callers can look for rows only after this idle.
        idle();
        return activity;
    }

    public static void idle() {
        // Runs everything queued on the main looper. Clicks and navigation take effect only
        // through this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static NavController nav(Activity activity) {
        // The cast to ActivityMain means these helpers work only on the main activity.
        return NavHelper.findNavController((ActivityMain) activity, R.id.main_nav_host_fragment);
    }

    /** Taps the row whose label is [label] and returns the screen it opened. */
    public static int tap(Activity activity, String label) {
        View host = activity.findViewById(R.id.main_nav_host_fragment);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // The search covers only the nav host's views. found.get(0) clicks the first match in tree
        // order and throws when nothing matches.
        host.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
        // The destination is read after the idle, so it reflects the navigation the click caused.
        return nav(activity).getCurrentDestination().getId();
    }

    static WebView webView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static WebResourceRequest linkTo(String url) {
        // A main-frame GET with a user gesture, no redirect and no headers, the shape of a link
        // the user tapped in the page.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    @After
    public void closeActivities() {
        StartApp.closeLaunched();
    }

    @Test
    public void helpShowsItsPageAndAnInPageLinkOpensTheLinkedPage() throws Exception {
        Activity activity = openMore();
        assertEquals(R.id.fragmentHelp, tap(activity, "Help"));
        WebView web = webView(activity, R.id.helpWebPageWebView);
        // The help page is loaded with the query platform=android&skew=free appended.
        assertEquals("file:///android_asset/help.html?platform=android&skew=free", shadowOf(web).getLastLoadedUrl());

        // Returning true means the client handled the asset link itself, without leaving it to the
        // WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, linkTo("file:///android_asset/help_units.html")));
        idle();
        assertEquals(R.id.fragmentHelp, nav(activity).getCurrentDestination().getId());
        // Looked up again after the idle: the linked page is loaded into the help WebView while
        // the destination stays fragmentHelp.
        WebView linked = webView(activity, R.id.helpWebPageWebView);
        // The linked page gets the same query as the first help page.
        assertEquals("file:///android_asset/help_units.html?platform=android&skew=free", shadowOf(linked).getLastLoadedUrl());

        // a link to another site opens in the browser
        shadowOf(linked).getWebViewClient().shouldOverrideUrlLoading(linked, linkTo("https://www.example.org/"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/", browser.getDataString());
    }

    @Test
    public void imprintShowsItsPageAndTheLicences() throws Exception {
        Activity activity = openMore();
        assertEquals(R.id.fragmentImprint, tap(activity, "Imprint"));
        WebView web = webView(activity, R.id.imprintWebPageWebView);
        assertEquals("file:///android_asset/imprint.html", shadowOf(web).getLastLoadedUrl());
        // The footer's first visible text carries the app version.
        assertTrue(StartApp.visibleTexts(activity.findViewById(R.id.footerText)).get(0).contains("Version"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, linkTo("https://vendor.example/apps/third_party_licenses.htm"));
        Intent licences = shadowOf(activity).getNextStartedActivity();
        // The licences link is not loaded as a page. It opens the licences menu activity instead.
        assertEquals(OssLicensesMenuActivity.class.getName(), licences.getComponent().getClassName());

        // its upgrade link opens the purchase of Plus
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, linkTo("file:///android_asset/upgrade_plus.htm"));
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.galtevia.billing.ActivityBilling", purchase.getComponent().getClassName());
        // The billing screen is told which product to offer through the extra com.galtevia.value.
        assertEquals(com.galtevia.data.Product.PLUS, purchase.getSerializableExtra("com.galtevia.value"));
    }

    @Test
    public void termsAndPrivacyShowTheirPages() throws Exception {
        Activity activity = openMore();
        assertEquals(R.id.terms_and_conditions, tap(activity, "Terms and conditions"));
        // Terms and privacy both use the WebView with id webview, so each lookup finds the page
        // currently shown.
        WebView terms = webView(activity, R.id.webview);
        assertEquals("file:///android_asset/terms.html", shadowOf(terms).getLastLoadedUrl());
        // a web link in the page opens in the browser
        shadowOf(terms).getWebViewClient().shouldOverrideUrlLoading(terms, linkTo("https://www.example.org/rules"));
        assertEquals("https://www.example.org/rules", shadowOf(activity).getNextStartedActivity().getDataString());

        // Back returns from terms to the more menu, so the privacy row can be tapped next.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.fragment_pp, tap(activity, "Privacy policy"));
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView(activity, R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theFeedbackScreenAndTheRowWriteTheSameMail() throws Exception {
        Activity activity = StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication())).get();
        // The feedback screen is reached by navigating to it directly, not from the menu.
        nav(activity).navigate(R.id.main_nav_feedback);
        idle();
        assertTrue(StartApp.visibleTexts(activity.findViewById(R.id.main_nav_host_fragment)).contains("Your feedback"));
        // Its Send feedback button starts a mail without leaving the screen.
        assertEquals(R.id.main_nav_feedback, tap(activity, "Send feedback"));
        Intent screen = shadowOf(activity).getNextStartedActivity();

        activity.findViewById(R.id.main_nav_plus).performClick();
        idle();
        tap(activity, "Send feedback");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // filterEquals compares action, data, type, package, component and categories, but not
        // extras. Recipient and subject are therefore compared separately below.
        assertTrue(mail.filterEquals(screen));
        assertEquals(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0], screen.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(mail.getStringExtra(Intent.EXTRA_SUBJECT), screen.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aSignedInUserSeesTheirAccountAndTheLastSync() throws Exception {
        // The account is created and the idle lets sign-in finish before the menu opens, so the
        // menu shows the signed-in state.
        com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword("kim@example.org", "secret12");
        idle();
        Activity activity = openMore();
        assertTrue(StartApp.visibleTexts(activity.findViewById(R.id.fragmentMoreDataTransfer)).contains("kim@example.org"));
        String synced = ((android.widget.TextView) activity.findViewById(R.id.fragmentMoreAccountInfoSubText)).getText().toString();
        assertTrue(synced, synced.startsWith("Last synced"));
        // Signing out at the end leaves no signed-in user behind for later tests.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void typographyShowsTheTextStyles() throws Exception {
        Activity activity = openMore();
        assertEquals(R.id.fragmentTypography, tap(activity, "Typography"));
        assertTrue(StartApp.visibleTexts(activity.findViewById(R.id.main_nav_host_fragment)).contains("Headline"));
    }

    @Test
    public void debugInfoShowsTheAppAndDeviceState() throws Exception {
        Activity activity = openMore();
        assertEquals(R.id.fragmentDebugInfo, tap(activity, "Debug info"));
        String info = StartApp.visibleTexts(activity.findViewById(R.id.fragmentDebugInfoText)).get(0);
        // The debug text must contain both the open count and the connection state.
        assertTrue(info, info.contains("App Open count") && info.contains("Is connected"));
    }
}
