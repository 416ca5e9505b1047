/*
 * Holds two spot helpers. parseSpot builds a Spot from a server JSON object, and
 * bindCurrentConditions fills a container with text lines for the spot's current report. parseSpot
 * needs id, name, lat and lon, and getString and getDouble throw JSONException when any is
 * missing. The other fields are optional. bindCurrentConditions rebuilds its container on every
 * call, adding one TextView per line through addLine.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtevia.data.ApiTimeData;
import com.galtevia.data.CurrentConditions;
import com.galtevia.data.WeatherData;
import com.galtevia.units.WindDirection;
import com.galtevia.data.Position;
import com.galtevia.data.Spot;
import com.galtevia.data.SpotFeatures;

import java.text.DateFormat;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a spot object: id, name, lat/lon, country and region with their ids, abbreviation,
 * elevation, keyword, time zone (tz), tags and the forecast products it offers.
 */
public final class SnapshotMapUtils {
    private SnapshotMapUtils() {
    }

    public static Spot parseSpot(JSONObject json, ApiTimeData apiTimeData) throws JSONException {
        Spot spot = new Spot(json.getString("id"), json.getString("name"), apiTimeData);
        spot.setPosition(new Position(json.getDouble("lat"), json.getDouble("lon")));
        // A missing country, abbreviation, region, keyword or tz becomes null; missing ids become
        // 0 and a missing elevation 0.0.
        spot.setCountry(json.optString("country", null));
        spot.setCountryId(json.optInt("country_id"));
        spot.setAbbreviation(json.optString("abbreviation", null));
        spot.setRegion(json.optString("region", null));
        spot.setRegionId(json.optInt("region_id"));
        spot.setElevation(json.optDouble("elevation", 0.0));
        spot.setKeyword(json.optString("keyword", null));
        spot.setOlsonTimezone(json.optString("tz", null));
        // Tags are read once and used twice: stored on the spot, and passed with the products
        // array to derive the spot's features.
        Set<String> tags = strings(json.optJSONArray("tags"));
        spot.setTags(tags);
        spot.setFeatures(SpotFeatures.Companion.fromTagsAndFCProducts(tags, strings(json.optJSONArray("products"))));
        return spot;
    }

    /**
     * Collects the array's strings in order without duplicates; for example ["a","b","a"] gives
     * {a, b}. A null (absent) array gives an empty set.
     */
    private static Set<String> strings(JSONArray array) throws JSONException {
        Set<String> set = new LinkedHashSet<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                set.add(array.getString(i));
            }
        }
        return set;
    }

    /**
     * Shows a spot's current report in the layout of the spot's pages (current_report_layout): a title with
     * the report's time in the spot's zone, then wind with its direction and gusts, air temperature and
     * waves, each where the report has it. While loading without a report it shows that it waits; without
     * a report it is hidden.
     */
    public static void bindCurrentConditions(Context context, UnitFormatter formatter, View layout, Spot spot, CurrentConditions conditions, boolean loading) {
        // Only a ViewGroup can hold the lines; any other view is left untouched.
        if (!(layout instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) layout;
        // Old lines are removed first, so repeated calls do not stack them.
        group.removeAllViews();
        if (conditions == null) {
            if (loading) {
                addLine(group, context.getString(com.studioeleven.galtevia.R.string.loading_title));
            }
            // With no report, the container shows only the loading line while loading and is GONE
            // otherwise.
            group.setVisibility(loading ? View.VISIBLE : View.GONE);
            return;
        }
        WeatherData data = conditions.getWeatherData();
        String title = context.getString(com.studioeleven.galtevia.R.string.spot_details_page_report_title);
        // A date of 0 or less counts as no time, so the title has no time suffix. Otherwise the
        // time uses the device's 12/24-hour style in the spot's zone.
        if (data.getDateUTC() > 0) {
            DateFormat time = android.text.format.DateFormat.getTimeFormat(context);
            time.setTimeZone(spot.getTimeZone());
            title = title + " " + time.format(data.getDateUTC());
        }
        TextView titleView = addLine(group, title);
        titleView.setTypeface(titleView.getTypeface(), android.graphics.Typeface.BOLD);
        // NaN marks a value the report lacks, and each such line is skipped. The wind line is the
        // label, the speed, the direction when there is one, then a comma, the gusts label and the
        // gusts speed.
        if (!Float.isNaN(data.getWindSpeed())) {
            StringBuilder wind = new StringBuilder(formatter.formatSpeed(data.getWindSpeed(), false));
            String direction = formatter.formatWindDirection(data.getWindDirection(), WindDirection.DIRECTION);
            // A null direction string is left out, keeping the speed alone.
            if (direction != null) {
                wind.append(' ').append(direction);
            }
            if (!Float.isNaN(data.getGustsSpeed())) {
                wind.append(", ").append(context.getString(com.studioeleven.galtevia.R.string.map_parameter_gusts))
                        .append(' ').append(formatter.formatSpeed(data.getGustsSpeed(), false));
            }
            addLine(group, context.getString(com.studioeleven.galtevia.R.string.parameter_wind_speed) + ": " + wind);
        }
        if (!Float.isNaN(data.getAirTemperature())) {
            addLine(group, context.getString(com.studioeleven.galtevia.R.string.parameter_air) + ": " + formatter.formatTemperature(data.getAirTemperature(), false));
        }
        if (!Float.isNaN(data.getWaveHeight())) {
            addLine(group, context.getString(com.studioeleven.galtevia.R.string.parameter_waves) + ": " + formatter.formatWaveHeight(data.getWaveHeight(), true));
        }
        // Shown whenever there is a report, even if every value is NaN and only the title line
        // exists.
        group.setVisibility(View.VISIBLE);
    }

    private static TextView addLine(ViewGroup group, String text) {
        TextView line = new TextView(group.getContext());
        // 16 dp in pixels for the side padding, with a quarter of it on top; at density 2.0 that
        // is 32 px on the sides and 8 px on top.
        int padding = (int) (group.getResources().getDisplayMetrics().density * 16);
        line.setPadding(padding, padding / 4, padding, 0);
        line.setText(text);
        group.addView(line);
        return line;
    }
}
