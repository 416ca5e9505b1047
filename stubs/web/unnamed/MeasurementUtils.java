package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/** Stands in for the measurement SDK's internal helpers for deep links and campaign parameters. */
public class MeasurementUtils {
    public String lastDeepLink;
    public double lastDeepLinkTimestamp;

    /** An id may carry campaign data when it is set. */
    public static boolean isEligibleId(String id) {
        return !TextUtils.isEmpty(id);
    }

    /** A deep link must parse as a URI with a scheme. */
    public boolean isValidDeepLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        Uri uri = Uri.parse(link);
        return !TextUtils.isEmpty(uri.getScheme());
    }

    /** Copies the link's utm_* and click-id query parameters into params (without the click ids when withClickIds is false). */
    public void addCampaignParams(Bundle params, Uri link, boolean withClickIds) {
        if (link.isOpaque()) {
            return;
        }
        for (String name : link.getQueryParameterNames()) {
            boolean clickId = name.equals("gclid") || name.equals("gbraid") || name.equals("dclid");
            if (name.startsWith("utm_") || (clickId && withClickIds)) {
                String value = link.getQueryParameter(name);
                if (!TextUtils.isEmpty(value)) {
                    params.putString(name, value);
                }
            }
        }
    }

    public void storeDeepLink(String link, double timestamp) {
        lastDeepLink = link;
        lastDeepLinkTimestamp = timestamp;
    }
}
