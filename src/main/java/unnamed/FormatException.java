/*
 * Checked exception, visible only inside this package, that carries nothing but a message.
 */
package unnamed;

final class FormatException extends Exception
{
	public FormatException(String message)
	{
		super(message);
	}
}
