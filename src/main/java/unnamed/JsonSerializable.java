package unnamed;

import org.json.JSONException;

/** Something that writes itself as a JSON text (NamedVariant's id token body). */
public interface JsonSerializable {
    String toJsonString() throws JSONException;
}
