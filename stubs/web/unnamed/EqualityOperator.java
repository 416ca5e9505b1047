/*
 * Stand-in for the equality operators of a version condition (see ConditionOperator): ordinal 0
 * matches an equal version, ordinal 1 an unequal one.
 */
package unnamed;

public enum EqualityOperator implements ConditionOperator {
    EQUAL,
    NOT_EQUAL
}
