package unnamed;

import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.data.user.UserState;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The favorites sync of a signed-in user (v2/users/{id}/favorites/): the server's answer holds the
 * favorite spot ids, their checksum and the time of their last change.
 */
public final class FavoritesRequest extends SyncRequest2 {

    public FavoritesRequest(ApiClient apiClient, String urlFormat, Supplier<UserState> userState) {
        super(apiClient, urlFormat, userState);
    }

    @Override
    public SyncResult parseResponse(String body) throws GalteviaJSONParsingException {
        try {
            Object value = new JSONTokener(body).nextValue();
            if (!(value instanceof JSONObject)) {
                throw new GalteviaJSONParsingException("JA-05");
            }
            JSONObject payload = ((JSONObject) value).getJSONObject("payload");
            List<String> favorites = new ArrayList<>();
            JSONArray array = payload.optJSONArray("favorites");
            for (int i = 0; array != null && i < array.length(); i++) {
                favorites.add(array.getString(i));
            }
            String checksum = payload.optString("sync_checksum");
            return new SyncResult(parseTime(payload.optString("changed_at")), checksum.isEmpty() ? null : checksum, favorites);
        } catch (JSONException e) {
            throw new GalteviaJSONParsingException("JA-06", e);
        }
    }

    /** An ISO 8601 time in ms; a missing or unreadable time counts as 0. */
    static long parseTime(String time) {
        try {
            return Instant.parse(time).toEpochMilli();
        } catch (DateTimeParseException e) {
            return 0L;
        }
    }
}
