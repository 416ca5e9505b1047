/*
 * Stand-in for a version condition in the library copy ValueMatcher belongs to (no public
 * counterpart): an operator and a version, and whether a version matches.
 */
package unnamed;

public interface VersionCondition {

    ConditionOperator getOperator();

    boolean matches(Version input);

    Version getVersion();
}
