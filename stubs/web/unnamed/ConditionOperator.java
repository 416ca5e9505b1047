/*
 * Stand-in for the operator of a version condition in the library copy ValueMatcher belongs to
 * (no public counterpart): how a condition compares a version.
 */
package unnamed;

public interface ConditionOperator {
}
