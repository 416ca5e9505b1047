package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galtevia.data.Spot;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Sends events to Firebase Analytics and keeps a short in-memory log of what was sent.
 */
public final class AnalyticsTracker {

    public final Context context;

    public final MutableStateFlow<List<String>> messageLog;

    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    public AnalyticsTracker(Context context, WindDataSource windDataSource) {
        this.context = context;
        this.messageLog = StateFlowKt.MutableStateFlow(Collections.<String>emptyList());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Collection defaults to enabled when the preference has never been set.
        boolean enabled = ((AppPreferences) windDataSource).preferences.getBoolean("preference_key_analytics_enabled", true);
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
        // Registered on the default preferences so changes after construction are observed.
        this.preferenceChangeListener = new PreferenceChangeListener(firebaseAnalytics, (byte) 1);
        context.getSharedPreferences(PreferenceNames.defaultName(context), 0).registerOnSharedPreferenceChangeListener(this.preferenceChangeListener);
    }

    /**
     * Each set bit in i nulls one optional argument: 2 for value, 4 for content type, 8 for spot
     * id. For example, i = 6 drops value and content type but keeps spot id.
     */
    public static void logEvent$default(AnalyticsTracker analyticsTracker, String str, String str2, String str3, String str4, int i) {
        if ((i & 2) != 0) {
            str2 = null;
        }
        if ((i & 4) != 0) {
            str3 = null;
        }
        if ((i & 8) != 0) {
            str4 = null;
        }
        analyticsTracker.logEvent(str, str2, str3, str4);
    }

    public final void log(String str) {
        Timber.d(str);
        MutableStateFlow<List<String>> messageLog = this.messageLog;
        // Works on a copy and publishes a new list rather than mutating the current value.
        ArrayList<String> list = new ArrayList<>((Collection<String>) messageLog.getValue());
        list.add(str);
        // Only the 15 most recent messages are kept.
        if (list.size() > 15) {
            // Each call adds one message, so removing the oldest keeps the size at 15; the 16th
            // message drops the first.
            list.remove(0);
        }
        messageLog.setValue(list);
    }

    public final void logSimpleEvent(String str) {
        String s = MathUtils.toEventName(str);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        log("event: ".concat(s));
        firebaseAnalytics.logEvent(s, null);
    }

    public final void logEvent(String str) {
        logEvent$default(this, str, null, null, null, 14);
    }

    public final void logEvent(String str, String str2, String str3, String str4) {
        String s = MathUtils.toEventName(str);
        // Null arguments appear as "null" in the log line but are left out of the bundle.
        log(new StringBuilder("event: ").append(s).append(", value: ").append(str2).append(", contentType: ").append(str3).append(", spotId: ").append(str4).toString());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        if (str2 != null) {
            // Lowercases with a fixed locale so event values do not change with the device
            // language.
            Locale locale = Locale.US;
            String lowerCase = str2.toLowerCase(locale);
            bundle.putString(FirebaseAnalytics.Param.VALUE, lowerCase);
        }
        if (str3 != null) {
            Locale locale2 = Locale.US;
            String lowerCase2 = str3.toLowerCase(locale2);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, lowerCase2);
        }
        if (str4 != null) {
            Locale locale3 = Locale.US;
            String lowerCase3 = str4.toLowerCase(locale3);
            bundle.putString("spot_id", lowerCase3);
        }
        firebaseAnalytics.logEvent(s, bundle);
    }

    /**
     * The older screens' event form: the category names the event; action, label and value go along,
     * and an event the user did not start (a link opening the app) is marked non-interaction.
     */
    public final void trackEvent(String category, String action, String label, long value, boolean nonInteraction) {
        String s = MathUtils.toEventName(category);
        log("event: " + s + ", action: " + action + ", label: " + label + ", value: " + value + ", nonInteraction: " + nonInteraction);
        Bundle bundle = new Bundle();
        if (action != null) {
            bundle.putString("action", action.toLowerCase(Locale.US));
        }
        if (label != null) {
            bundle.putString("label", label.toLowerCase(Locale.US));
        }
        bundle.putLong(FirebaseAnalytics.Param.VALUE, value);
        bundle.putBoolean("non_interaction", nonInteraction);
        FirebaseAnalytics.getInstance(context).logEvent(s, bundle);
    }

    public final void logScreenView(Object fragment, String str, ScreenInfo screenInfo, Spot spot) {
        String contentGroup = screenInfo.contentGroup;
        // fragment is the fragment or activity that shows the screen (callers pass either). Nothing
        // is logged without one, even when a spot is given.
        if (fragment != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
            log("screen_view: ".concat(str));
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, str);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            if (spot != null) {
                Bundle bundle2 = new Bundle();
                bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, spot.getSpotId());
                // Here content type carries the spot name; in screen_impression it carries the
                // screen name.
                bundle2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, spot.getName());
                bundle2.putString("spot_id", spot.getSpotId());
                bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, spot.getName());
                // The country id is sent twice, as group id and as "country_id".
                bundle2.putInt(FirebaseAnalytics.Param.GROUP_ID, spot.getCountryId());
                bundle2.putInt("country_id", spot.getCountryId());
                String country = spot.getCountry();
                if (country != null) {
                    bundle2.putString("group_name", country);
                }
                // A region id of 0 is treated as absent. It is sent as a string, while the country
                // id is sent as an int.
                if (spot.getRegionId() != 0) {
                    bundle2.putString("region_id", String.valueOf(spot.getRegionId()));
                }
                String spotId = spot.getSpotId();
                String name = spot.getName();
                String spotId2 = spot.getSpotId();
                log(new StringBuilder("event: spot_impression, item_id=").append(spotId).append(" content_type=").append(name).append(" spot_id=").append(spotId2).toString());
                firebaseAnalytics.logEvent("spot_impression", bundle2);
            }
            Bundle bundle3 = new Bundle();
            bundle3.putString("content_group", contentGroup);
            bundle3.putString(FirebaseAnalytics.Param.CONTENT_TYPE, str);
            log("event: screen_impression, content_group = " + contentGroup + " content_type = " + str);
            firebaseAnalytics.logEvent("screen_impression", bundle3);
        }
    }

    public final void setUserProperty(String str, String str2) {
        log("setUserProperty: " + str + " = " + str2);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        firebaseAnalytics.setUserProperty(str, str2);
    }
}
