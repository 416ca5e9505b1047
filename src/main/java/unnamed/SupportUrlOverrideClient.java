/*
 * Decides for each WebView navigation whether the app handles the URL itself. Four checks run in
 * order, each skipped for redirects: a mailto link opens an email composer, a link ending in the
 * upgrade page starts the Plus purchase, an app-resources link opens the in-app HTML screen, and
 * any other http link goes to an external viewer. A check yielding true or false ends the search,
 * null passes to the next, and anything left gets the default WebViewClient handling.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.base.GalteviaBaseActivity;
import com.studioeleven.galtevia.R;
import com.galtevia.data.Product;

import kotlin.text.StringsKt;

import java.util.Objects;

/**
 * WebViewClient implementation that handles mail links, upgrade links and app resource links
 * itself and opens other web links in an external application like the web browser.
 */
public class SupportUrlOverrideClient extends WebViewClient
{

    public final GalteviaBaseActivity activity;
    public final AnalyticsTracker analytics;

    /**
     * Creates a SupportUrlOverrideClient.
     *
     * @param activity  {@link GalteviaBaseActivity}.
     * @param analytics {@link AnalyticsTracker}.
     */
    public SupportUrlOverrideClient(final GalteviaBaseActivity activity, final AnalyticsTracker analytics) {
        this.activity = activity;
        this.analytics = analytics;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        // With a null view or request the result is false, so the WebView loads the URL itself.
        if (webView != null && webResourceRequest != null) {
            final String string = webResourceRequest.getUrl().toString();
            string.getClass();
            Boolean n;
            // A bare "mailto:" has length 7 and passes the length test, but its empty address
            // fails the pattern and returns false.
            if (!webResourceRequest.isRedirect() && StringsKt.startsWith(string, "mailto:", false) && string.length() > 6) {
                // The recipient is everything after the first colon.
                final String substring = string.substring(StringsKt.indexOf(string, ':', 0, false) + 1);
                if (Patterns.EMAIL_ADDRESS.matcher(substring).matches()) {
                    final Intent intent = new Intent("android.intent.action.SENDTO");
                    final Uri parse = Uri.parse("mailto:");
                    parse.getClass();
                    intent.setData(parse);
                    intent.putExtra("android.intent.extra.EMAIL", new String[] { substring });
                    intent.putExtra("android.intent.extra.SUBJECT", "Support Question");
                    // When no app handles SENDTO the result is false, so the WebView tries the
                    // mailto link itself.
                    if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                        this.activity.startActivity(intent);
                        n = Boolean.TRUE;
                    } else {
                        n = Boolean.FALSE;
                    }
                } else {
                    n = Boolean.FALSE;
                }
            } else {
                n = null;
            }
            if (n != null) {
                return n;
            }
            final String string2 = webResourceRequest.getUrl().toString();
            string2.getClass();
            Boolean o;
            // Any non-redirect URL ending in the upgrade page name qualifies, whatever its host;
            // it is never loaded, an analytics event is logged and billing starts.
            if (!webResourceRequest.isRedirect() && StringsKt.endsWith(string2, "upgrade_plus.htm", false)) {
                this.analytics.logEvent("plus_upsell_imprint");
                this.activity.startBilling(Product.PLUS);
                o = Boolean.TRUE;
            } else {
                o = null;
            }
            if (o != null) {
                return o;
            }
            final String string3 = webResourceRequest.getUrl().toString();
            string3.getClass();
            Boolean n2;
            // Matching URLs open in the in-app HTML fragment, with the URL passed as externalURL
            // and no asset name.
            if (!webResourceRequest.isRedirect() && StringsKt.startsWith(string3, "http", false) && StringsKt.contains(string3, "weatherapp.example/app-resources/", false)) {
                try {
                    final NavController display = Navigation.findNavController(webView);
                    final Bundle bundle = new Bundle();
                    bundle.putString("assetName", null);
                    bundle.putString("externalURL", string3);
                    display.navigate(R.id.action_global_fragment_html, bundle, null);
                    n2 = Boolean.TRUE;
                } catch (IllegalStateException ex) {
                    n2 = null;
                }
            } else {
                n2 = null;
            }
            if (n2 != null) {
                return n2;
            }
            final String string4 = webResourceRequest.getUrl().toString();
            string4.getClass();
            Boolean n3 = null;
            // Other http and https links are always claimed: a failed startActivity, such as with
            // no browser installed, is swallowed and the link still counts as handled, so the
            // WebView never loads it.
            if (!webResourceRequest.isRedirect() && StringsKt.startsWith(string4, "http", false) && !StringsKt.contains(string4, "weatherapp.example/app-resources/", false)) {
                try {
                    final Intent intent2 = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(string4)));
                    this.activity.startActivity(intent2);
                } catch (Exception ex2) {}
                n3 = Boolean.TRUE;
            }
            if (n3 != null) {
                return n3;
            }
            // Redirects and non-http schemes other than a handled mailto reach the default
            // behavior.
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        return false;
    }
}
