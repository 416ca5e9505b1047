package unnamed;

/** Stands in for the ads SDK's parse failure of a response element. */
public class AdParseException extends Exception {
    public AdParseException(String message) {
        super(message);
    }
}
