/*
 * Stand-in for Compose's TextUnitType comparison (the Compose UI copy in the web): types are their
 * packed values.
 */
package unnamed;

public final class TextUnitTypes {

    private TextUnitTypes() {
    }

    public static boolean same(long type, long other) {
        return type == other;
    }
}
