package unnamed;

import com.galtevia.data.ApiTimeData;
import com.galtevia.data.Position;
import com.galtevia.data.Spot;
import com.galtevia.data.SpotFeatures;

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
        spot.setCountry(json.optString("country", null));
        spot.setCountryId(json.optInt("country_id"));
        spot.setAbbreviation(json.optString("abbreviation", null));
        spot.setRegion(json.optString("region", null));
        spot.setRegionId(json.optInt("region_id"));
        spot.setElevation(json.optDouble("elevation", 0.0));
        spot.setKeyword(json.optString("keyword", null));
        spot.setOlsonTimezone(json.optString("tz", null));
        Set<String> tags = strings(json.optJSONArray("tags"));
        spot.setTags(tags);
        spot.setFeatures(SpotFeatures.Companion.fromTagsAndFCProducts(tags, strings(json.optJSONArray("products"))));
        return spot;
    }

    private static Set<String> strings(JSONArray array) throws JSONException {
        Set<String> set = new LinkedHashSet<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                set.add(array.getString(i));
            }
        }
        return set;
    }
}
