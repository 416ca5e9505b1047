/* Stand-in for Guava's JdkPattern (package-private): a java.util.regex.Pattern as Splitter.onPattern holds it. */
package unnamed;

import java.util.regex.Pattern;

public final class RegexPattern {
    public final Pattern pattern;

    public RegexPattern(Pattern pattern) {
        if (pattern == null) {
            throw new NullPointerException("pattern");
        }
        this.pattern = pattern;
    }
}
