/* Stand-in for Guava's JdkMatcher (package-private): the java.util.regex.Matcher a pattern split walks. */
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatcher {
    public final Matcher matcher;

    public RegexMatcher(Matcher matcher) {
        this.matcher = matcher;
    }

    public boolean find(int index) {
        return matcher.find(index);
    }

    public int start() {
        return matcher.start();
    }

    public int end() {
        return matcher.end();
    }
}
