/*
 * Sends app events to Firebase Analytics and keeps a short in-memory record of what was sent. Each
 * logging method first turns its input into an event name with MathUtils.toEventName. It then
 * writes a readable line through log, which feeds both Timber and messageLog. Finally it builds a
 * Bundle of lowercased parameters and passes it to FirebaseAnalytics. Collection is switched on or
 * off at construction from the stored analytics preference. A listener built around the same
 * FirebaseAnalytics instance is registered on the default shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galtevia.data.Spot;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public final class AnalyticsTracker {

    public final Context context;

    /**
     * Holds the recent log lines, oldest first. Each log call publishes a new list instead of
     * changing the current one.
     */
    public final MutableStateFlow<List<String>> messageLog;

    /**
     * Kept in a field because SharedPreferences holds its change listeners only through weak
     * references, so an unreferenced listener could be garbage-collected and stop receiving
     * changes.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    public AnalyticsTracker(Context context, WindDataSource windDataSource) {
        this.context = context;
        this.messageLog = StateFlowKt.MutableStateFlow(Collections.<String>emptyList());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Collection is enabled when the preference has never been written. The cast requires
        // windDataSource to be an AppPreferences.
        firebaseAnalytics.setAnalyticsCollectionEnabled(((AppPreferences) windDataSource).preferences.getBoolean("preference_key_analytics_enabled", true));
        this.preferenceChangeListener = new PreferenceChangeListener(firebaseAnalytics, (byte) 1);
        // Mode 0 is Context.MODE_PRIVATE.
        context.getSharedPreferences(PreferenceNames.defaultName(context), 0).registerOnSharedPreferenceChangeListener(this.preferenceChangeListener);
    }

    /**
     * Each set bit in defaultsMask nulls one optional argument: 2 for value, 4 for content type, 8
     * for spot id. For example, defaultsMask = 6 drops value and content type but keeps spot id.
     */
    public static void logEvent$default(AnalyticsTracker analyticsTracker, String event, String value, String contentType, String spotId, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            value = null;
        }
        if ((defaultsMask & 4) != 0) {
            contentType = null;
        }
        if ((defaultsMask & 8) != 0) {
            spotId = null;
        }
        analyticsTracker.logEvent(event, value, contentType, spotId);
    }

    public final void log(String message) {
        Timber.d(message);
        MutableStateFlow<List<String>> messageLog = this.messageLog;
        // Copying leaves the list already published in the flow unchanged for anyone still holding
        // it.
        ArrayList<String> list = new ArrayList<>(messageLog.getValue());
        list.add(message);
        // Only the 15 most recent messages are kept.
        if (list.size() > 15) {
            // One message is added per call, so dropping the oldest one keeps the size at 15 at
            // most.
            list.remove(0);
        }
        messageLog.setValue(list);
    }

    public final void logSimpleEvent(String event) {
        String eventName = MathUtils.toEventName(event);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        log("event: ".concat(eventName));
        // Sends a null bundle, so the event carries no parameters at all.
        firebaseAnalytics.logEvent(eventName, null);
    }

    public final void logEvent(String event) {
        // Mask 14 is 2 | 4 | 8, which nulls value, content type and spot id. The event is then
        // sent with an empty bundle rather than a null one.
        logEvent$default(this, event, null, null, null, 14);
    }

    public final void logEvent(String event, String value, String contentType, String spotId) {
        String eventName = MathUtils.toEventName(event);
        // Null arguments show up as "null" in the log line, but they are left out of the bundle.
        log(new StringBuilder("event: ").append(eventName).append(", value: ").append(value).append(", contentType: ").append(contentType).append(", spotId: ").append(spotId).toString());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        if (value != null) {
            // Lowercasing with Locale.US makes parameter values independent of the device locale;
            // for example, a Turkish locale would otherwise change how "I" is lowercased.
            bundle.putString(FirebaseAnalytics.Param.VALUE, value.toLowerCase(Locale.US));
        }
        if (contentType != null) {
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType.toLowerCase(Locale.US));
        }
        if (spotId != null) {
            bundle.putString("spot_id", spotId.toLowerCase(Locale.US));
        }
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * The older screens' event form: the category names the event; action, label and value go along,
     * and an event the user did not start (a link opening the app) is marked non-interaction.
     */
    public final void trackEvent(String category, String action, String label, long value, boolean nonInteraction) {
        String eventName = MathUtils.toEventName(category);
        log("event: " + eventName + ", action: " + action + ", label: " + label + ", value: " + value + ", nonInteraction: " + nonInteraction);
        Bundle bundle = new Bundle();
        if (action != null) {
            bundle.putString("action", action.toLowerCase(Locale.US));
        }
        if (label != null) {
            bundle.putString("label", label.toLowerCase(Locale.US));
        }
        // Value and non_interaction are always sent, while action and label are added only when
        // non-null.
        bundle.putLong(FirebaseAnalytics.Param.VALUE, value);
        bundle.putBoolean("non_interaction", nonInteraction);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }

    public final void logScreenView(Object fragment, String screenName, ScreenInfo screenInfo, Spot spot) {
        // screenInfo is read before the fragment check, so it must be non-null even when nothing
        // gets logged.
        String contentGroup = screenInfo.contentGroup;
        // fragment is the fragment or activity that shows the screen (callers pass either). Nothing
        // is logged without one, even when a spot is given.
        if (fragment != null) {
            // Up to three events are sent, in this order: screen_view, then spot_impression when a
            // spot is given, then screen_impression.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
            log("screen_view: ".concat(screenName));
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            if (spot != null) {
                Bundle spotBundle = new Bundle();
                // The spot id and name each go under two keys: the id as item_id and spot_id, the
                // name as content_type and item_name.
                spotBundle.putString(FirebaseAnalytics.Param.ITEM_ID, spot.getSpotId());
                spotBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, spot.getName());
                spotBundle.putString("spot_id", spot.getSpotId());
                spotBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, spot.getName());
                spotBundle.putInt(FirebaseAnalytics.Param.GROUP_ID, spot.getCountryId());
                spotBundle.putInt("country_id", spot.getCountryId());
                String country = spot.getCountry();
                if (country != null) {
                    spotBundle.putString("group_name", country);
                }
                // A region id of 0 counts as absent and is left out, while country_id is always
                // sent.
                if (spot.getRegionId() != 0) {
                    spotBundle.putString("region_id", String.valueOf(spot.getRegionId()));
                }
                log(new StringBuilder("event: spot_impression, item_id=").append(spot.getSpotId()).append(" content_type=").append(spot.getName()).append(" spot_id=").append(spot.getSpotId()).toString());
                firebaseAnalytics.logEvent("spot_impression", spotBundle);
            }
            Bundle impressionBundle = new Bundle();
            impressionBundle.putString("content_group", contentGroup);
            impressionBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, screenName);
            log("event: screen_impression, content_group = " + contentGroup + " content_type = " + screenName);
            firebaseAnalytics.logEvent("screen_impression", impressionBundle);
        }
    }

    public final void setUserProperty(String name, String value) {
        log("setUserProperty: " + name + " = " + value);
        FirebaseAnalytics.getInstance(this.context).setUserProperty(name, value);
    }
}
