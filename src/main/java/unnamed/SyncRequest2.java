/*
 * Base for sync requests that each build a user-specific URL, write pushed data into a JSON body
 * and parse a response. buildUrl fills the single placeholder of urlFormat with the current user's
 * id, falling back to the invalid user state when the supplier yields null. buildPayload writes a
 * favorites array unless a subclass overrides it, and each subclass must supply parseResponse.
 * parseSyncPushResult turns a push reply and its status code into a checksum and a refresh flag.
 */
package unnamed;

import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.api.sync.SyncPushResult;
import com.galtevia.data.user.UserState;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import timber.log.Timber;

public abstract class SyncRequest2 {

    public final ApiClient apiClient;

    public final String urlFormat;

    public final Supplier<UserState> userStateHolder;

    public SyncRequest2(ApiClient apiClient, String str, Supplier<UserState> userStateHolder) {
        this.apiClient = apiClient;
        this.urlFormat = str;
        this.userStateHolder = userStateHolder;
    }

    public static SyncPushResult parseSyncPushResult(int result, String data) throws GalteviaJSONParsingException {
        try {
            JSONTokener tokener = new JSONTokener(data);
            Object value;
            try {
                value = tokener.nextValue();
            } catch (JSONException e) {
                // Malformed JSON raises a parsing exception instead of returning null.
                throw new GalteviaJSONParsingException("JA-03", e);
            }
            JSONObject root;
            if (value instanceof JSONObject) {
                root = (JSONObject) value;
            } else {
                root = null;
            }
            if (root == null) {
                // Valid JSON whose top level is not an object, such as an array, also raises.
                throw new GalteviaJSONParsingException("JA-04");
            }
            // A missing payload throws JSONException, caught below, so the method logs and returns
            // null.
            JSONObject payload = root.getJSONObject("payload");
            // A 409 status also forces a refresh.
            boolean needsRefresh = payload.optBoolean("needsRefresh", false) || result == 409;
            // Example: payload with sync_checksum "x" and status 200 gives ("x", false); the same
            // with status 409 gives ("x", true). A missing checksum yields an empty string.
            return new SyncPushResult(payload.optString("sync_checksum"), needsRefresh);
        } catch (JSONException e) {
            Timber.w(e, "UA-01");
            return null;
        }
    }

    public JSONObject putFavorites(Object favorites, JSONObject target) throws JSONException {
        List favoritesList = (List)favorites;
        JSONArray favoritesArray = new JSONArray();
        int n = favoritesList.size();
        // Elements are put one by one, in list order and as they are.
        for (int i=0;i<n;i++) {
            favoritesArray.put(i, favoritesList.get(i));
        }
        return target.put("favorites", favoritesArray);
    }
    /**
     * Puts the pushed data into target; the favorites list unless a request puts data of its own.
     */
    public JSONObject buildPayload(Object payload, JSONObject target) throws JSONException {
        return putFavorites(payload, target);
    }

    public final String buildUrl() {
        UserState userState = this.userStateHolder.get();
        if (userState == null) {
            userState = UserState.getInvalid();
        }
        String userId = userState.getUserId().getId();
        // Locale.US keeps the formatting the same on every device locale; the one-element array
        // fills a single format argument.
        return String.format(Locale.US, this.urlFormat, Arrays.copyOf(new Object[]{userId}, 1));
    }

    public abstract SyncResult parseResponse(String str) throws GalteviaJSONParsingException;
}
