/*
 * Reads floating dialog definitions from a remote config JSON string, picks the one to show for a
 * position and spot, and remembers which dialogs the user closed. findDialog parses the array and
 * keeps the dialogs for the requested position. It then applies spot targeting and drops any
 * dialog whose dismissal keys are marked in the stored states. markDismissed writes those same
 * keys back to SharedPreferences. buildDialogKeys is the rule shared by both, so a dismissal is
 * only recognised when both calls build keys from matching coords and spotId.
 */
package unnamed;

import android.content.SharedPreferences;

import com.galtevia.api.SpotTargetingParser;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.data.BoundingBox;
import com.galtevia.data.FloatingDialog;
import com.galtevia.data.FloatingDialogButton;
import com.galtevia.data.FloatingDialogPosition;
import com.galtevia.data.Position;
import com.galtevia.data.SpotTargeting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import timber.log.Timber;

public final class FloatingDialogRepository {
    /**
     * Json.Default is fetched on the first getValue and reused for every decode and encode of the
     * states.
     */
    public final Lazy jsonLazy;
    public final SpotTargetingParser config;
    /**
     * storage.value is cast to SharedPreferences, and the serialized states map lives under the
     * key "states".
     */
    public final TypedHolder storage;

    public FloatingDialogRepository(SpotTargetingParser config, TypedHolder storage) {
        this.storage = storage;
        this.config = config;
        jsonLazy = LazyKt.lazy(() -> Json.Default);
    }

    /**
     * Returns the first configured dialog for the given position that matches the spot targeting
     * and has not been dismissed, or {@code null}.
     */
    public final FloatingDialog findDialog(FloatingDialogPosition position, Position coords, String spotId) {
        String json = config.getRemoteConfigService().getString("FLOATING_DIALOGS");
        List<FloatingDialog> dialogs = new ArrayList<>();
        try {
            JSONTokener tokener = new JSONTokener(json);
            Object value;
            try {
                // Text that is not valid JSON, or a value that is not an array, ends the whole
                // parse. The outer catch then empties the list, so no dialog is returned.
                value = tokener.nextValue();
            } catch (JSONException e) {
                throw new GalteviaJSONParsingException("JA-01", e);
            }
            JSONArray array = value instanceof JSONArray ? (JSONArray) value : null;
            if (array == null) {
                throw new GalteviaJSONParsingException("JA-02");
            }
            int length = array.length();
            // Each element is parsed on its own. A non-object element, a missing required field or
            // an unknown position name throws, is logged, and skips only that element.
            for (int i = 0; i < length; i++) {
                try {
                    JSONObject item = array.getJSONObject(i);
                    String id = item.getString("id");
                    String title = item.getString("title");
                    String body = item.getString("body");
                    String positionName = item.getString("position");
                    FloatingDialogPosition dialogPosition =
                            FloatingDialogPosition.valueOf(positionName.toUpperCase(Locale.US));
                    SpotTargeting targeting = SpotTargetingParser.parseSpotTargeting(item.optJSONObject("spot-targeting"));
                    // getJSONObject throws when "primary-button" is absent, so such a dialog is
                    // skipped by the catch below before the null checks run.
                    JSONObject primary = item.getJSONObject("primary-button");

                    String caption;
                    String action;
                    FloatingDialogButton primaryButton;
                    if (primary != null
                            && (caption = primary.getString("caption")) != null
                            && (action = primary.getString("action")) != null) {
                        primaryButton = new FloatingDialogButton(caption, action);
                    } else {
                        primaryButton = null;
                    }

                    // Dialogs without a valid primary button are skipped
                    if (primaryButton != null) {
                        // The secondary button is optional, because optJSONObject yields null when
                        // it is absent. If it is present but lacks a caption or action, getString
                        // throws and the whole dialog is skipped.
                        JSONObject secondary = item.optJSONObject("secondary-button");
                        FloatingDialogButton secondaryButton;
                        if (secondary != null
                                && (caption = secondary.getString("caption")) != null
                                && (action = secondary.getString("action")) != null) {
                            secondaryButton = new FloatingDialogButton(caption, action);
                        } else {
                            secondaryButton = null;
                        }
                        // optBoolean gives false when "close-button" is missing.
                        boolean closeButton = item.optBoolean("close-button");
                        dialogs.add(new FloatingDialog(id, title, body, dialogPosition, targeting,
                                primaryButton, secondaryButton, closeButton));
                    }
                } catch (Exception e) {
                    Timber.Forest.d(e, "Error parsing floating dialog");
                }
            }
        } catch (Exception e) {
            dialogs.clear();
        }

        List<FloatingDialog> filteredDialogs = new ArrayList<>();
        for (FloatingDialog dialog : dialogs) {
            if (dialog.getPosition() == position) {
                filteredDialogs.add(dialog);
            }
        }

        List<FloatingDialog> spotFiltered = new ArrayList<>();
        for (FloatingDialog dialog : filteredDialogs) {
            // Non-SPOT dialogs and SPOT dialogs without targeting always pass. The others need a
            // bounding box that contains coords, or spotId listed among the targeting's spot ids.
            if (dialog.getSpotTargeting() == null || dialog.getPosition() != FloatingDialogPosition.SPOT) {
                spotFiltered.add(dialog);
                continue;
            }
            SpotTargeting spotTargeting = dialog.getSpotTargeting();
            boolean match = false;

            List<BoundingBox> bboxes = spotTargeting.getBoundingBoxes();
            if (bboxes != null && !bboxes.isEmpty()) {
                for (BoundingBox bbox : bboxes) {
                    if (bbox.containsPoint(coords)) {
                        match = true;
                        break;
                    }
                }
            }
            // For example, boxes that miss coords still keep the dialog when the spot ids are
            // ["a","b"] and spotId is "b".
            boolean spotMatch = CollectionsKt.contains(spotTargeting.getSpotIds(), spotId);
            if (match || spotMatch) spotFiltered.add(dialog);
        }

        Map<String, FloatingDialogState> states = loadStates();
        List<FloatingDialog> notDismissed = new ArrayList<>();
        for (FloatingDialog dialog : spotFiltered) {
            // A dialog counts as dismissed when any one of its keys has a stored state with
            // dismissed set. A targeted SPOT dialog "d1" dismissed at spot "s9" stays hidden at
            // other coords, because its keys still include "d1_spot_s9".
            ArrayList<String> keys = buildDialogKeys(dialog, coords, spotId);
            if (keys.isEmpty()) {
                notDismissed.add(dialog);
                continue;
            }
            boolean dismissed = false;
            for (String key : keys) {
                FloatingDialogState state = states.get(key);
                if (state != null && state.dismissed) {
                    dismissed = true;
                    break;
                }
            }
            if (!dismissed) notDismissed.add(dialog);
        }

        // Dialogs keep the order of the config array, so the earliest surviving entry wins. The
        // result is null when none survive.
        return (FloatingDialog) CollectionsKt.firstOrNull(notDismissed);
    }

    /**
     * Builds the list of state-map keys that identify a dialog's dismissal.
     * <p>
     * For spot dialogs with targeting, up to two keys are produced:
     * <ul>
     *   <li>{@code dialogId_position_<ra.hashCode()>} — only when {@code ra != null}</li>
     *   <li>{@code dialogId_spot_<spotId>} — only when {@code spotId != null}</li>
     * </ul>
     * If no key was produced, the dialog id alone is used, so the returned list is never empty.
     *
     * @param dialog  the floating dialog whose dismissal keys are being computed.
     * @param ra      the current position, or {@code null}.
     * @param spotId  id of the current spot, or {@code null}.
     * @return a non-empty list of state-map keys identifying the dialog.
     */
    public static ArrayList buildDialogKeys(FloatingDialog dialog, Position ra, String spotId) {
        ArrayList keys = new ArrayList<>();
        if (dialog.getSpotTargeting() != null && dialog.getPosition() == FloatingDialogPosition.SPOT) {
            if (ra != null) {
                // The position key uses ra.hashCode(), so it only matches later lookups whose
                // Position has the same hash. For dialog "d1" with non-null ra and spotId "s9",
                // the keys are "d1_position_<hash>" and "d1_spot_s9"; a non-SPOT dialog gets just
                // "d1".
                keys.add(dialog.getId() + "_position_" + ra.hashCode());
            }
            if (spotId != null) {
                keys.add(dialog.getId() + "_spot_" + spotId);
            }
        }

        if (keys.isEmpty()) {
            keys.add(dialog.getId());
        }

        return keys;
    }

    public final Map<String, FloatingDialogState> loadStates() {
        String states = ((SharedPreferences) storage.value).getString("states", null);

        // With no stored string the map is empty, so nothing counts as dismissed.
        if (states == null) return Collections.emptyMap();

        try {
            Json json = (Json) jsonLazy.getValue();

            return (Map<String, FloatingDialogState>) json.decodeFromString(statesSerializer(), states);
        } catch (Exception e) {
            // A stored string that fails to decode is logged and treated as empty, so every dialog
            // can show again until the next markDismissed overwrites the stored string.
            Timber.Forest.e(e);
            return Collections.emptyMap();
        }
    }

    /** The stored form of the states: a map from dialog key to state. */
    public static KSerializer statesSerializer() {
        return BuiltinSerializersKt.MapSerializer(
                BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE),
                FloatingDialogState.Companion.serializer());
    }

    /**
     * Records the dialog as closed under each of its keys (see buildDialogKeys), so findDialog
     * leaves it out from now on.
     */
    public final void markDismissed(FloatingDialog dialog, Position coords, String spotId) {
        // The states are copied into a LinkedHashMap because loadStates may return
        // Collections.emptyMap(), which cannot be modified. Entries for other dialogs are kept and
        // written back.
        Map<String, FloatingDialogState> states = new LinkedHashMap<>(loadStates());
        for (Object key : buildDialogKeys(dialog, coords, spotId)) {
            states.put((String) key, new FloatingDialogState(true));
        }
        // SharedPreferences.apply updates the in-memory preferences at once and writes to disk in
        // the background, so a later findDialog in the same process already sees the dismissal.
        Json json = (Json) jsonLazy.getValue();
        ((SharedPreferences) storage.value).edit()
                .putString("states", json.encodeToString(statesSerializer(), states))
                .apply();
    }
}
