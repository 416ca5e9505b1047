/*
 * Migrates preferences stored in AppPreferences. Building the object copies the old expert mode
 * flag into the feels-like temperature key, deletes the old key and calls updatePendingFlag on the
 * given holder. This happens only when the old key exists and the new one does not, so a second
 * construction does nothing. resetOnboarding can be called at any later time.
 */
package unnamed;

import android.content.SharedPreferences;

public final class ExpertModeMigration {
    public final WindDataSource preferences;
    public final TaggedHolder2 settingsUpdater;

    public ExpertModeMigration(WindDataSource windDataSource, TaggedHolder2 taggedHolder2) {
        this.preferences = windDataSource;
        this.settingsUpdater = taggedHolder2;
        // The cast requires the WindDataSource passed in to be an AppPreferences; any other
        // implementation throws ClassCastException.
        SharedPreferences sharedPreferences = ((AppPreferences) windDataSource).preferences;
        // carry the old expert mode flag over to the feels-like temperature setting once
        if (sharedPreferences.contains("preference_key_expert_mode") && !sharedPreferences.contains("preference_key_enable_feels_like_temperature")) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.getClass();
            // The put and the remove go through one editor, so both land in the same apply.
            editor.putBoolean("preference_key_enable_feels_like_temperature", sharedPreferences.getBoolean("preference_key_expert_mode", false)).remove("preference_key_expert_mode");
            editor.apply();
            taggedHolder2.updatePendingFlag();
        }
    }

    /** Shows the onboarding again: forgets every stored onboarding state. */
    public void resetOnboarding() {
        SharedPreferences sharedPreferences = ((AppPreferences) preferences).preferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Keys come from the getAll() snapshot, and removals only take effect at apply after the
        // loop. Matching is a substring test, so a key with "onboarding" anywhere in it is
        // dropped.
        for (String key : sharedPreferences.getAll().keySet()) {
            if (key.contains("onboarding")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
