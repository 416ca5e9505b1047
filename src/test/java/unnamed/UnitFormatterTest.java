/*
 * Checks UnitFormatter and ExpertModeMigration against the app's default shared preferences. Wind
 * directions should become compass points, and out-of-range or variable values should give no
 * text. A stored expert-mode flag should be turned into the feels-like setting and then removed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.galtevia.units.WindDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The formatter's rules: wind directions as compass points, the old expert mode's migration (SettingsTest follows a unit change). */
@RunWith(RobolectricTestRunner.class)
public class UnitFormatterTest {

    @Test
    public void windDirectionAsDegreesOrCompassPoint() {
        Context context = RuntimeEnvironment.getApplication();
        UnitFormatter formatter = new UnitFormatter(context, new AppPreferences(PreferenceManager.getDefaultSharedPreferences(context)));
        // 225° is the south-west point, and 360° wraps to north like 0°.
        assertEquals("SW", formatter.formatWindDirection(225, WindDirection.DIRECTION));
        assertEquals("N", formatter.formatWindDirection(360, WindDirection.DIRECTION));
        // 400 is past a full turn, so DEGREES mode gives null instead of a wrapped value.
        assertEquals(null, formatter.formatWindDirection(400, WindDirection.DEGREES));
    }

    @Test
    public void aVariableWindHasNoDirectionsText() {
        Context context = RuntimeEnvironment.getApplication();
        // 998 is the value for a variable wind, and it yields no directions text.
        assertEquals(null, new UnitFormatter(context, new AppPreferences(PreferenceManager.getDefaultSharedPreferences(context))).formatWindDirections(998));
    }

    @Test
    public void theOldExpertModeBecomesTheFeelsLikeSettingOnce() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean("preference_key_expert_mode", true).commit();
        AppPreferences settings = new AppPreferences(prefs);
        // The instance is discarded, so the assertions below require the migration to run inside
        // the constructor.
        new ExpertModeMigration(settings, new TaggedHolder2(settings, null));
        assertEquals(true, prefs.getBoolean("preference_key_enable_feels_like_temperature", false));
        assertEquals(false, prefs.contains("preference_key_expert_mode"));
        // A positive change time must also be stored, marking the migrated value as a settings
        // change.
        assertEquals(true, prefs.getLong("preference_key_sync_settings_changed_at", 0) > 0);
    }
}
