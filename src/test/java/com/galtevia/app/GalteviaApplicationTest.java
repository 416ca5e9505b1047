/*
 * Checks how the application tells a first start after installation, a plain start and a first
 * start after an update apart, through the stored version.
 */
package com.galtevia.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LaunchState;

@RunWith(RobolectricTestRunner.class)
public class GalteviaApplicationTest {

    @Test
    public void launchStateTellsInstallThenNothingThenUpdate() {
        Context context = RuntimeEnvironment.getApplication();
        // the app's own onCreate ran the first start already
        assertEquals(LaunchState.FIRST_START_AFTER_INSTALLATION, ((GalteviaApplication) context).launchState);
        // A second read, with the version already stored by onCreate, is a plain start.
        assertEquals(LaunchState.NO_FIRST_START, GalteviaApplication.readLaunchState(context));

        // Storing an older version name (0.9) makes the next read report an update. That read
        // leaves the stored version current, so the read after it is a plain start again.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("preference_key_version", "0.9").commit();
        assertEquals(LaunchState.FIRST_START_AFTER_UPDATE, GalteviaApplication.readLaunchState(context));
        assertEquals(LaunchState.NO_FIRST_START, GalteviaApplication.readLaunchState(context));
    }
}
