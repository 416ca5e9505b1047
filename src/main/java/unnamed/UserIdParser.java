/*
 * Parses a JSON response into a UserId built from payload.id and the caller's value. A body that
 * cannot be tokenized, or whose top level is not an object, raises the parsing exception. A
 * missing payload or id is logged with code UA-01 and yields null.
 */
package unnamed;

import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.data.user.UserId;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import timber.log.Timber;

public final class UserIdParser {
    public final ApiClient source;

    public UserIdParser(ApiClient apiClient) {
        this.source = apiClient;
    }

    public static UserId parseUserId(
            String json,
            String value) throws GalteviaJSONParsingException {
        try {
            json.getClass();
            JSONTokener jSONTokener = new JSONTokener(json);
            Object nextValue;
            try {
                nextValue = jSONTokener.nextValue();
                // Empty input makes nextValue throw JSONException, which is reported as JA-03
                // instead of reaching the outer catch.
                nextValue.getClass();
            } catch (JSONException e) {
                throw new GalteviaJSONParsingException("JA-03", e);
            }
            // A top-level array or string counts as absent and leads to JA-04.
            if (!(nextValue instanceof JSONObject)) {
                nextValue = null;
            }
            JSONObject jSONObject = (JSONObject) nextValue;
            if (jSONObject == null) {
                throw new GalteviaJSONParsingException("JA-04");
            }
            JSONObject jSONObject2 = jSONObject.getJSONObject("payload");
            jSONObject2.getClass();
            return new UserId(Objects.requireNonNull(jSONObject2.getString("id")), value);
        } catch (JSONException e2) {
            Timber.e(e2, "UA-01");
            return null;
        }
    }
}
