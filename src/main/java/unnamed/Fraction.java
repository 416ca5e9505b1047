/*
 * Splits a long value into quotient and remainder on division by ten.
 */
package unnamed;

public final class Fraction
{

	public static final Fraction LIMIT = new Fraction(true, 0x3fffffffffffffffL);
	public final long quotient;
	public final long remainder;

	public Fraction(boolean flag, long l)
	{
		quotient = l / 10L;
		remainder = l % 10L;
	}
}
