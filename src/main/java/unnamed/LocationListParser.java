/*
 * Turns a JSON array of search results into Region objects in array order, each stamped with the
 * same ApiTimeData passed in; one malformed element stops the whole parse with JSONException.
 */
package unnamed;

import com.galtevia.data.ApiTimeData;
import com.galtevia.data.BoundingBox;
import com.galtevia.data.Position;
import com.galtevia.data.Region;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads regions or countries of a search: id, name, lat/lon, the box corners sw and ne as
 * [lat, lon], and spot_count.
 */
public final class LocationListParser {
    private LocationListParser() {
    }

    public static ArrayList<Region> parseList(JSONArray array, ApiTimeData apiTimeData) throws JSONException {
        ArrayList<Region> regions = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            JSONArray sw = json.getJSONArray("sw");
            JSONArray ne = json.getJSONArray("ne");
            // Index 0 of each corner is latitude and index 1 is longitude, so sw [10.5, 20.0]
            // becomes Position(10.5, 20.0).
            BoundingBox box = new BoundingBox(new Position(sw.getDouble(0), sw.getDouble(1)), new Position(ne.getDouble(0), ne.getDouble(1)));
            // A missing spot_count gives 0 through optInt, while a missing id, name, lat or lon
            // throws.
            regions.add(new Region(json.getString("id"), json.getString("name"), box,
                    new Position(json.getDouble("lat"), json.getDouble("lon")), json.optInt("spot_count"), apiTimeData));
        }
        return regions;
    }
}
