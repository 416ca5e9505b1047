/*
 * Stand-in for the ads SDK's flag definitions (play-services-ads is not served): the flags the
 * app's ad click code reads, each with its default. initialize reads values set on the device
 * (shared preferences "google_ads_flags", key = the flag's name) into FlagConfig.
 */
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdFlags {
    public static final Flag launchWithAttribution = new Flag("launchWithAttribution", false);
    public static final Flag customTabsOptOut = new Flag("customTabsOptOut", false);
    public static final Flag prepareIntentEnabled = new Flag("prepareIntentEnabled", false);
    /** A signal's timeout counts in microseconds instead of milliseconds. */
    public static final Flag timeoutInMicroseconds = new Flag("timeoutInMicroseconds", false);

    private static final Flag[] ALL = {launchWithAttribution, customTabsOptOut, prepareIntentEnabled, timeoutInMicroseconds};

    private AdFlags() {
    }

    public static void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
        for (Flag flag : ALL) {
            if (prefs.contains(flag.name)) {
                FlagConfig.instance.values.set(flag, prefs.getBoolean(flag.name, flag.defaultValue));
            }
        }
    }

    public static final class Flag {
        public final String name;
        public final boolean defaultValue;
        /** The default as the flag's own type: a Boolean for the boolean flags, else an Integer, Long or String. */
        public final Object defaultObject;

        Flag(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
            this.defaultObject = defaultValue;
        }

        private Flag(String name, Object defaultObject) {
            this.name = name;
            this.defaultValue = false;
            this.defaultObject = defaultObject;
        }

        /** A flag of another type than boolean (a limit, a time or a pattern), read only through FlagConfig. */
        public static Flag of(String name, Object defaultValue) {
            return new Flag(name, defaultValue);
        }

        /** The flag's current value: the one set in FlagConfig, else its default. */
        public Object get() {
            return FlagConfig.instance.values.get(this);
        }

        /** A flag read only through FlagConfig (not one that initialize loads from the device). */
        public static Flag create(String name, boolean defaultValue) {
            return new Flag(name, defaultValue);
        }
    }
}
