/* Stand-in for the holder of a composition's managed values store. */
package unnamed;

public final class StoreHolder {
    public Object store;
}
