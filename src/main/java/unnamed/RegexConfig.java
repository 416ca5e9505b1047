package unnamed;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Holds a regular expression compiled from a configuration value.
 */
public final class RegexConfig {
  public final Pattern compiledPattern;

  public RegexConfig() {
    final String regex
        = (String) ConfigHolder2.instance.flagStore.getValue(ConfigKeys.REGEX);
    Pattern pattern;
    try {
      // compiledPattern may be null, so callers must check it. A null regex throws
      // NullPointerException, which is not caught here.
      pattern = Pattern.compile(regex);
    } catch (PatternSyntaxException e) {
      // An invalid expression leaves the pattern unset.
      pattern = null;
    }
    compiledPattern = pattern;
  }

}
