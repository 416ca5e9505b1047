/*
 * Checks support for WebView algorithmic darkening. The base feature check must pass first. API 29
 * and later is accepted outright, and older releases are judged by the installed WebView package
 * version.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebViewAlgorithmicDarkening extends WebViewApiFeature {
    public final Pattern versionPattern;

    public WebViewAlgorithmicDarkening() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        this.versionPattern = Pattern.compile("");
    }

    @Override
    public final boolean isSupported() {
        if (!super.isSupported()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        int initState = WebViewPackageHelper.initState;
        PackageInfo webViewPackageInfo;
        // Below API 26 the package info is fetched by reflection. Any reflection failure leaves it
        // null, which reports the feature as unsupported.
        if (Build.VERSION.SDK_INT < 26) {
            webViewPackageInfo = null;
            try {
                webViewPackageInfo = WebViewPackageHelper.getLoadedPackageInfo();
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException exception) {
            } catch (InvocationTargetException exception) {
            }
        }
        else {
            webViewPackageInfo = WebView.getCurrentWebViewPackage();
        }
        if (webViewPackageInfo == null) {
            return false;
        }
        else {
            // The first match of versionPattern in versionName is parsed as an integer and must be
            // at least 105. No match returns false, and a non-numeric match throws
            // NumberFormatException.
            Matcher matcher = this.versionPattern.matcher(webViewPackageInfo.versionName);
            if (matcher.find()) {
                if (Integer.parseInt(webViewPackageInfo.versionName.substring(matcher.start(), matcher.end())) >= 105) {
                    return true;
                }
            }
            return false;
        }
    }
}
