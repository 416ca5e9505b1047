/* Stand-in for the Kotlin when-mapping of DataStore preferences' proto (PreferencesProto, on its shaded protobuf-lite copy)'s value cases: case number to branch (1 boolean, 2 float,
   3 double, 4 integer, 5 long, 6 string, 7 string set, 8 bytes, 9 not set). */
package unnamed;

public final class ValueCaseMappings {
    /** Indexed by value case: 0 not set, 1 boolean, 2 float, 3 integer, 4 long, 5 string, 6 string set, 7 double, 8 bytes. */
    public static final int[] map = {9, 1, 2, 4, 5, 6, 7, 3, 8};

    private ValueCaseMappings() {
    }
}
