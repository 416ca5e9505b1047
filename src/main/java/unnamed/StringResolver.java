package unnamed;

/**
 * Resolves a value for a key and a second string (its namespace or default); null when it has none.
 */
public interface StringResolver {
    String resolve(String value, String str);
}
