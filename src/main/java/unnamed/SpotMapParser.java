/*
 * Parses a spots response in two stages, mapping failures to distinct codes: unreadable JSON, a
 * top-level value that is not an object, and a bad "spots" entry.
 */
package unnamed;

import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.Spot;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads {"spots": {"<spotId>": <spot>, ...}} into a map keyed by spot id, in the order given.
 */
public final class SpotMapParser {
    private SpotMapParser() {
    }

    public static LinkedHashMap<String, Spot> parseSpotMap(String response, ApiTimeData apiTimeData) throws GalteviaJSONParsingException {
        Object value;
        try {
            // nextValue reads only the first JSON value, so a top-level array or string gets past
            // this and is caught by the JSONObject check.
            value = new JSONTokener(response).nextValue();
        } catch (JSONException e) {
            throw new GalteviaJSONParsingException("JA-03", e);
        }
        if (!(value instanceof JSONObject)) {
            throw new GalteviaJSONParsingException("JA-04");
        }
        LinkedHashMap<String, Spot> spots = new LinkedHashMap<>();
        try {
            // A missing "spots" object, or any entry that is not an object, fails the whole parse
            // with SA-01; no partial map is returned.
            JSONObject spotsObject = ((JSONObject) value).getJSONObject("spots");
            for (Iterator<String> ids = spotsObject.keys(); ids.hasNext(); ) {
                String id = ids.next();
                spots.put(id, SnapshotMapUtils.parseSpot(spotsObject.getJSONObject(id), apiTimeData));
            }
        } catch (JSONException e) {
            throw new GalteviaJSONParsingException("SA-01", e);
        }
        return spots;
    }
}
