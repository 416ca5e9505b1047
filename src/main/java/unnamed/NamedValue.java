/*
 * Adds no behavior and passes the raw string straight to TextValue.
 */
package unnamed;

public final class NamedValue extends TextValue {

    public NamedValue(String rawValue) {
        super(rawValue);
    }

}
