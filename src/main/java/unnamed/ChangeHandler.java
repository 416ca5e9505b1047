/*
 * Declares a callback that receives each ChangeEntry and also decides whether two objects count as
 * equal.
 */
package unnamed;

public interface ChangeHandler
{
	void handle(ChangeEntry entry);

	boolean isEqual(Object obj, Object obj2);
}
