/*
 * Answers a for-result request from one expected calling package with the user's favorites and
 * settings, then closes at once. The result is RESULT_OK with both extras only when the caller,
 * the action and the MIME type all match. Any mismatch or any exception yields RESULT_CANCELED.
 * finish runs in the finally block, so the activity closes on every path.
 */
package com.galtevia.favorites;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import app.base.GalteviaBaseActivity;

import com.galtevia.preferences.data.JSONSettingsAdapter;

public final class ActivityShareFavorites extends GalteviaBaseActivity {
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // get the intent that started this activity
            Intent is = getIntent();
            
            // only answer the expected calling package with the expected request
            ComponentName callingCmp = getCallingActivity();
            // getCallingActivity is null unless the activity was started for a result, so plain
            // starts are refused.
            if (callingCmp != null && "com.studioeleven.windfinderpaid".equals(callingCmp.getPackageName())
                    && is != null && "com.galtevia.favorites.RECEIVE".equals(is.getAction())
                    && is.getType() != null && is.getType().equals("text/plain")) {
                // send favorites and settings back to the caller
                Intent data = new Intent("com.studioeleven.galtevia.favorites.SEND");
                // Favorites go out as a String array and settings as whatever getSettings returns,
                // under two fixed extra keys.
                data.putExtra("com.galtevia.FAVORITES", (String[]) getFavoriteService().getAll().toArray(new String[0]));
                data.putExtra("com.galtevia.SETTINGS", new JSONSettingsAdapter(getPreferences()).getSettings());
                setResult(RESULT_OK, data);
            } else {
                setResult(RESULT_CANCELED);
            }
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        } finally {
            finish();
        }
    }
}
