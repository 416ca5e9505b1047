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

/** Values in base units come out in the units chosen in settings, and follow a change at once. */
@RunWith(RobolectricTestRunner.class)
public class UnitFormatterTest {

    @Test
    public void followsTheUnitsChosenInSettings() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        UnitFormatter formatter = new UnitFormatter(context, new AppPreferences(prefs));
        assertEquals("10\u200aknots", formatter.formatSpeed(10f, false));
        assertEquals("20", formatter.formatTemperature(20f, false));

        prefs.edit().putString("preference_key_wind_speed_unit_new", "3")
                .putString("preference_key_temperature_unit_new", "1").commit();
        assertEquals("19\u200akm/h", formatter.formatSpeed(10f, false));
        assertEquals("68", formatter.formatTemperature(20f, false));
    }

    @Test
    public void windDirectionAsDegreesOrCompassPoint() {
        Context context = RuntimeEnvironment.getApplication();
        UnitFormatter formatter = new UnitFormatter(context, new AppPreferences(PreferenceManager.getDefaultSharedPreferences(context)));
        assertEquals("SW", formatter.formatWindDirection(225, WindDirection.DIRECTION));
        assertEquals("N", formatter.formatWindDirection(360, WindDirection.DIRECTION));
        assertEquals(null, formatter.formatWindDirection(400, WindDirection.DEGREES));
    }

    @Test
    public void theOldExpertModeBecomesTheFeelsLikeSettingOnce() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean("preference_key_expert_mode", true).commit();
        AppPreferences settings = new AppPreferences(prefs);
        new ExpertModeMigration(settings, new TaggedHolder2(settings, null));
        assertEquals(true, prefs.getBoolean("preference_key_enable_feels_like_temperature", false));
        assertEquals(false, prefs.contains("preference_key_expert_mode"));
        assertEquals(true, prefs.getLong("preference_key_sync_settings_changed_at", 0) > 0);
    }
}
