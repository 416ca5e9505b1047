/*
 * Caches one long value from SharedPreferences under a fixed key, reached through a ConfigHelper.
 * The first get reads the stored value, or the default when the key is absent, and later gets
 * return the cached copy. set writes through apply and updates the cache at once.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;

public final class CachedLongPreference {
    public final String key;
    public final int defaultValue;
    private final long fullDefaultValue;
    public final ConfigHelper preferences;
    public boolean loaded;
    public long cachedValue;

    public final long get() {
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.preferences.getPreferences().getLong(this.key, this.fullDefaultValue);
        }
        return this.cachedValue;
    }

    public final void set(long value) {
        SharedPreferences.Editor edit = this.preferences.getPreferences().edit();
        edit.putLong(this.key, value);
        edit.apply();
        this.cachedValue = value;
    }

    public CachedLongPreference(ConfigHelper helper, String str, long defaultValue) {
        Objects.requireNonNull(helper);
        this.preferences = helper;
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);
        this.key = str;
        // Holds the default narrowed to int, while get reads with the full long default.
        this.defaultValue = (int) defaultValue;
        this.fullDefaultValue = defaultValue;
    }
}
