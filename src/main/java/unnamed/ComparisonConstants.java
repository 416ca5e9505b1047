/*
 * Holds one shared Constraint, built once when the class loads, that pairs the
 * greater-than-or-equal operator with the unbounded ComparableValue.
 */
package unnamed;

public final class ComparisonConstants
{
	public static final ComparisonConstants INSTANCE = new ComparisonConstants();
	public static final Constraint GREATER_EQUAL_CONSTRAINT;

	static
	{
		ComparableValue.Companion.getClass();
		ComparableValue unbounded = ComparableValue.UNBOUNDED;
		ComparisonOperator operator = ComparisonOperator.GREATER_THAN_OR_EQUAL;
		GREATER_EQUAL_CONSTRAINT = new Constraint(operator, unbounded);
	}
}
