package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for firebase-config's ConfigContainer (not in the build): the configs (b), template version (f) and rollout metadata (g). */
public final class w90 {
    public final JSONObject b;
    public final long f;
    public final JSONArray g;

    public w90(JSONObject configs, long templateVersion, JSONArray rolloutMetadata) {
        this.b = configs;
        this.f = templateVersion;
        this.g = rolloutMetadata;
    }
}
