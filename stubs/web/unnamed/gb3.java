package unnamed;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/** Stand-in for the semver library's constraint parser: its pattern and the constraint of one match. */
public interface gb3 {
    Regex m();

    m90 b(MatchResult match);
}
