/*
 * Creates six static locals when the class loads, each with a default factory built from a byte
 * code. Five are providable and one is derived. The second constructor byte is 0 for the first
 * local and 1 for the other four providable ones. throwNotPresent raises the error for a requested
 * local that has no value.
 */
package unnamed;

public abstract class CompositionLocals
{
	public static final ProvidableLocal firstLocal;
	public static final ProvidableLocal secondLocal;
	public static final DerivedLocal thirdLocal;
	public static final ProvidableLocal fourthLocal;
	public static final ProvidableLocal fifthLocal;
	public static final ProvidableLocal sixthLocal;

	static
	{
		firstLocal = new ProvidableLocal(new LocalDefaultFactory((byte) 1), (byte) 0);
		secondLocal = new ProvidableLocal(new LocalDefaultFactory((byte) 2), (byte) 1);
		thirdLocal = new DerivedLocal(new DerivedDefaultFactory((byte) 4));
		fourthLocal = new ProvidableLocal(new LocalDefaultFactory((byte) 3), (byte) 1);
		fifthLocal = new ProvidableLocal(new LocalDefaultFactory((byte) 4), (byte) 1);
		sixthLocal = new ProvidableLocal(new LocalDefaultFactory((byte) 5), (byte) 1);
	}

	/**
	 * Always throws IllegalStateException with the local's name in the message, so it never
	 * returns normally.
	 */
	public static final void throwNotPresent(String str)
	{
		throw new IllegalStateException(("CompositionLocal " + str + " not present").toString());
	}
}
