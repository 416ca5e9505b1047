/*
 * The settings-specific part of a SyncRequest2. buildPayload nests the device's settings JSON text
 * under "settings" in the outgoing body. parseResponse reads the server's reply into a SyncResult
 * of change time, checksum and settings JSON text. Malformed JSON makes parseResponse throw
 * GalteviaJSONParsingException.
 */
package unnamed;

import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.data.user.UserState;

import java.util.function.Supplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The settings sync of a signed-in user (v2/users/{id}/settings/): the settings travel as the JSON
 * object JSONSettingsAdapter reads and writes.
 */
public final class SettingsSyncRequest extends SyncRequest2 {

    public SettingsSyncRequest(ApiClient apiClient, String urlFormat, Supplier<UserState> userState) {
        super(apiClient, urlFormat, userState);
    }

    @Override
    public JSONObject buildPayload(Object payload, JSONObject target) throws JSONException {
        // The payload must be JSON object text; new JSONObject throws JSONException otherwise.
        return target.put("settings", new JSONObject((String) payload));
    }

    @Override
    public SyncResult parseResponse(String body) throws GalteviaJSONParsingException {
        try {
            Object value = new JSONTokener(body).nextValue();
            // A reply whose top level is not an object, such as an array or a bare string, is
            // rejected with its own code.
            if (!(value instanceof JSONObject)) {
                throw new GalteviaJSONParsingException("JA-05");
            }
            JSONObject payload = ((JSONObject) value).getJSONObject("payload");
            JSONObject settings = payload.optJSONObject("settings");
            String checksum = payload.optString("sync_checksum");
            // A missing or empty sync_checksum becomes null, and missing settings become "{}", so
            // the stored payload is always object text.
            return new SyncResult(FavoritesRequest.parseTime(payload.optString("changed_at")), checksum.isEmpty() ? null : checksum,
                    settings != null ? settings.toString() : "{}");
        } catch (JSONException e) {
            throw new GalteviaJSONParsingException("JA-06", e);
        }
    }
}
