package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Stands in for the ads SDK's parser of a response element: its content must be a JSON object. */
public class AdElementParser {
    public final JSONObject json;

    public AdElementParser(AdElement element) throws AdParseException {
        try {
            this.json = new JSONObject(element.content);
        } catch (JSONException | NullPointerException e) {
            throw new AdParseException("Unparsable ad element: " + e.getMessage());
        }
    }
}
