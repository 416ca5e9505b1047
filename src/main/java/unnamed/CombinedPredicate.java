/*
 * Matches a target when either of two matchers accepts it, asking the primary first and asking the
 * secondary only when the primary rejects.
 */
package unnamed;

public final class CombinedPredicate implements ElementMatcher {
    public final PrimaryMatcher primary;
    public final SecondaryMatcher secondary;

    public CombinedPredicate(PrimaryMatcher primary, SecondaryMatcher secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final boolean matches(MatchTarget method) {
        if (this.primary.matches(method)) {
            return true;
        }
        return this.secondary.matches(method);
    }
}
