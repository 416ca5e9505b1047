/*
 * Stand-in for the analytics SDK's FirebaseAnalytics (firebase-analytics is not served): keeps the
 * events and user properties the app reports in memory, per app, while collection is enabled.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
        private Event() {
        }
    }

    public static final class Param {
        public static final String VALUE = "value";
        public static final String CONTENT_TYPE = "content_type";
        public static final String SCREEN_NAME = "screen_name";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String GROUP_ID = "group_id";
        private Param() {
        }
    }

    /** One logged event: its name and parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> events = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    /**
     * Starts true at every process start here; the SDK keeps the setting made through
     * setAnalyticsCollectionEnabled across app sessions.
     */
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Keeps any name and parameters; the SDK first checks event and parameter names against its
     * length and character rules.
     */
    public synchronized void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            events.add(new LoggedEvent(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }

    public synchronized void setUserProperty(String name, String value) {
        if (!collectionEnabled) {
            return;
        }
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** What was reported so far (the SDK would upload it). */
    public synchronized List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized Map<String, String> getUserProperties() {
        return new LinkedHashMap<>(userProperties);
    }
}
