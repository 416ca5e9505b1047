/*
 * Single-method callback; notifyDone takes no arguments and returns nothing.
 */
package unnamed;

public interface ReadyListener {
    void notifyDone();
}
