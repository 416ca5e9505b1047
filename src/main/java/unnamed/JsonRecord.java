package unnamed;

import org.json.JSONObject;

/** One object of a JSON array (TypedAdapter's JSONArray constructor keeps a list of them). */
public final class JsonRecord {
    public final JSONObject json;

    public JsonRecord(JSONObject json) {
        this.json = json;
    }

    public String getString(String name) {
        return json.optString(name, null);
    }
}
