/*
 * Identifies a preference by class name, order and layout resource, so preferences that match in
 * all three compare equal and hash alike.
 */
package unnamed;

import android.text.TextUtils;

import androidx.preference.Preference;

public final class PreferenceKey {
    public final String className;
    public final int     layoutRes;
    public final int     order;

    public PreferenceKey(Preference preference) {
        this.className = preference.getClass().getName();
        this.order     = preference.getOrder();
        this.layoutRes = preference.getLayoutResource();
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PreferenceKey)) {
            return false;
        }
        PreferenceKey preferenceKey = (PreferenceKey) o;
        return this.order == preferenceKey.order && this.layoutRes == preferenceKey.layoutRes && TextUtils.equals(this.className, preferenceKey.className);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over the same three fields that equals uses; for example, order 0
        // and layout 5 give (16337 + 5) * 31 = 506602, plus the class name's hash.
        return ((((527 + this.order) * 31) + this.layoutRes) * 31) + this.className.hashCode();
    }
}
