/*
 * Builds a WeatherWarningSummary from a JSON object. Two headlines, a warning count and three enum
 * fields are required, while the provider, sender and disclaimer lists are optional.
 * parseStringList turns each optional array into a list of strings.
 */
package unnamed;

import com.galtevia.data.WeatherWarningSummary;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherWarningParser {
    /**
     * getString and getInt throw JSONException when a required key is missing or cannot be
     * coerced, so no summary is built in that case.
     */
    public static WeatherWarningSummary parseWarningSummary(JSONObject json) throws JSONException {
        String headline1 = json.getString("headline1");
        String headline2 = json.getString("headline2");
        String typeString = json.getString("");
        WarningType.Companion.getClass();
        WarningType type;
        try {
            // valueOf needs an exact constant name, case included. Any other string falls back to
            // UNKNOWN here, and the same pattern below yields GREY and WARNING.
            type = WarningType.valueOf(typeString);
        } catch (IllegalArgumentException e) {
            type = WarningType.UNKNOWN;
        }
        String colorString = json.getString("");
        WarningColor.Companion.getClass();
        WarningColor color;
        try {
            color = WarningColor.valueOf(colorString);
        } catch (IllegalArgumentException e) {
            color = WarningColor.GREY;
        }
        String levelString = json.getString("");
        WarningLevel.Companion.getClass();
        WarningLevel level;
        try {
            level = WarningLevel.valueOf(levelString);
        } catch (IllegalArgumentException e) {
            level = WarningLevel.WARNING;
        }
        int nominalNumberOfWarnings = json.getInt("num");
        List providers = parseStringList(json.optJSONArray("providers"));
        List senders = parseStringList(json.optJSONArray("senders"));
        List disclaimers = parseStringList(json.optJSONArray("disclaimers"));
        return new WeatherWarningSummary(headline1, headline2, type, color, level, nominalNumberOfWarnings, providers, senders, disclaimers);
    }

    /**
     * A key that is absent or not an array arrives here as null and gives an empty list. Entries
     * are read with optString, so non-string values arrive in string form. Entries for which
     * s84.V0 holds are left out, and the others keep their order.
     */
    public static List parseStringList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList<>();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            String optString = jsonArray.optString(i);
            if (optString != null && !s84.V0(optString)) {
                result.add(optString);
            }
        }
        return result;
    }
}
