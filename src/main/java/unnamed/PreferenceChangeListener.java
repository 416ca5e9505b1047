/*
 * One SharedPreferences listener class that serves two targets, picked by kind. With kind 0,
 * target is the main activity and the listener reacts to keys mentioning beta. With any other
 * kind, target is a FirebaseAnalytics instance and the listener follows the analytics-enabled key.
 * Keys are lowercased with Locale.US, so matching does not depend on the device locale.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.studioeleven.galtevia.R;
import com.galtevia.main.ActivityMain;

import java.util.Locale;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final byte kind;
    public final Object target;

    public PreferenceChangeListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (this.kind) {
            case 0: {
                final ActivityMain aMain = (ActivityMain)this.target;
                // Any key containing beta in any case, e.g. Beta_Opt_In, hides the feedback menu
                // item when it exists and then refreshes the badges. A null key does nothing.
                if (key != null && key.toLowerCase(Locale.US).contains("beta")) {
                    MenuItem item;
                    if ((item = aMain.bottomBar.getMenu().findItem(R.id.main_nav_feedback)) != null) {
                        item.setVisible(false);
                    }
                    aMain.updateBadges();
                    break;
                }
                break;
            }
            default: {
                final FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics)this.target;
                boolean equals2;
                // A null key counts as no match, so collection is left unchanged.
                if (key != null) {
                    final Locale us = Locale.US;
                    final String normalizedKey = key.toLowerCase(us);
                    final String s = "preference_key_analytics_enabled";
                    final String lowerCase = s.toLowerCase(us);
                    equals2 = normalizedKey.equals(lowerCase);
                }
                else {
                    equals2 = false;
                }
                if (equals2) {
                    // The stored boolean turns analytics collection on or off, and a missing value
                    // reads as false.
                    final Boolean enabled = sharedPreferences.getBoolean(key, false);
                    firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
                }
                break;
            }
        }
    }
}
