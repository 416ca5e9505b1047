/*
 * Covers two dialogs of the forecast list, the spot's weather warnings and the info dialog with
 * the model and the nearest tide station, plus a parsing check of a warning that has no end.
 * openForecast opens a spot by web link and waits for its list, and then a tap opens a dialog.
 * dialogText polls the latest dialog until the requested text view is shown and not empty.
 */
package com.galtevia.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.windalertconfig.AlertTestUsers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The forecast list's two dialogs, opened from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SpotDialogsTest {
    /**
     * A JUnit rule, so its setup and teardown run around every test here.
     */
    @Rule
    public final StartApp.SignedOutServer server = new StartApp.SignedOutServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aWarningWithoutAnEndHasNoValidTo() throws Exception {
        String t = "\"2026-05-01T10:00:00Z\"";
        // The JSON has no valid-to field, so fromJson must still parse it and report getValidTo as
        // null.
        assertEquals(null, com.galtevia.data.WeatherWarningEntry.Companion.fromJson(new org.json.JSONObject("{valid_from:" + t + ",rec:" + t + ",sent:" + t
                + ",s:MODERATE,u:IMMEDIATE,ce:LIKELY,l:YELLOW,ht:WIND}")).getValidTo());
    }

    /** The spot's forecast page, opened from a web link, with its list filled. */
    private Activity openForecast(String keyword) throws Exception {
        Activity activity = FragmentSpotTest.openLink("forecast", keyword);
        // Waits for the list to fill; the list itself is not needed.
        FragmentSpotTest.shownList(activity);
        return activity;
    }

    /** The text of view [id] in the dialog shown last, once it is set. */
    private static String dialogText(int id) throws Exception {
        // The one-slot array lets the polling lambda pass back the view it found.
        TextView[] text = new TextView[1];
        AlertTestUsers.await(() -> {
            // Reads the latest dialog again on every poll, because a newer dialog may have
            // replaced the one seen before.
            Dialog dialog = ShadowDialog.getLatestDialog();
            text[0] = dialog == null ? null : dialog.findViewById(id);
            // Only a shown, non-empty text counts, because the dialog may appear before its text
            // is set.
            return text[0] != null && text[0].isShown() && text[0].length() > 0;
        });
        return text[0].getText().toString();
    }

    @Test
    public void aTapOnTheWarningsStripListsTheSpotsWarnings() throws Exception {
        // Turns the weather warning preference on, and commit writes it synchronously before the
        // screen opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("preference_key_weatherwarning_enabled", true).commit();
        Activity activity = openForecast("Westerland");
        View strip = activity.findViewById(R.id.weather_warnings_parent);
        // Waits for the strip to become visible before tapping it.
        assertTrue(AlertTestUsers.await(strip::isShown));
        strip.performClick();
        assertEquals("Weather warnings for Westerland", dialogText(R.id.text_view_title));
        assertEquals("Gale warning", dialogText(R.id.text_view_headline));
        assertEquals("Westerly gusts up to 70 km/h on the coast.", dialogText(R.id.text_view_description_body));
    }

    @Test
    public void theInfoButtonShowsTheModelAndTheNearestTideStation() throws Exception {
        Activity activity = openForecast("Hoernum");
        activity.findViewById(R.id.forecast_action_button).performClick();
        // The model line must match the GFS label string, which is read from the resources.
        assertEquals(app.getString(R.string.forecast_info_dialog_weather_gfs_label), dialogText(R.id.body_weather_forecast));
        // Only the start of the tide text, which names the station, is fixed.
        assertTrue(dialogText(R.id.body_tide_info).startsWith("Tides are those of Hoernum Hafen, "));
        // its link closes it and opens the help
        ShadowDialog.getLatestDialog().findViewById(R.id.button_info_link).performClick();
        // Idling the main looper runs the dismissal and the navigation before they are checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // The activity's main nav host must now be at the help fragment.
        assertEquals(R.id.fragmentHelp, androidx.navigation.Navigation.findNavController(activity, R.id.main_nav_host_fragment).getCurrentDestination().getId());
    }
}
