/*
 * Stand-in for the ads SDK's flag values (play-services-ads is not served): a flag reads its set
 * value, else its default.
 */
package com.google.android.gms.ads.internal;

import java.util.HashMap;
import java.util.Map;

public final class FlagConfig {
    public static final FlagConfig instance = new FlagConfig();

    public final Values values = new Values();

    public static final class Values {
        private final Map<AdFlags.Flag, Object> set = new HashMap<>();

        public synchronized Object get(AdFlags.Flag flag) {
            Object value = set.get(flag);
            return value != null ? value : flag.defaultObject;
        }

        synchronized void set(AdFlags.Flag flag, Object value) {
            set.put(flag, value);
        }
    }
}
