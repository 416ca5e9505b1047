/* Stand-in for the shrinker's outlined string helpers (lower-casing and message building) that the web's copies call. */
package unnamed;

import java.util.Locale;

public final class StringOutlines {
    private StringOutlines() {
    }

    public static String toLowerCase(Locale checkLocale, String value, Locale locale) {
        return value.toLowerCase(locale);
    }

    public static StringBuilder concatToBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
