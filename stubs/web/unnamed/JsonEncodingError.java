package unnamed;

/** Stand-in for kotlinx.serialization's internal JsonException (JsonEncodingException): a JSON schema or encoding error. */
public class JsonEncodingError extends kotlinx.serialization.SerializationException {
    public JsonEncodingError(String message, Throwable cause) {
        super(message, cause);
    }
}
