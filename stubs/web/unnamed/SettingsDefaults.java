/* Stand-in for a library's default settings flags (ValueHolder's onResult role reads them). */
package unnamed;

public final class SettingsDefaults {
    public static final int FLAGS = 0;

    private SettingsDefaults() {
    }
}
