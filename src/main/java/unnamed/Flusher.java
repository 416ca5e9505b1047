/*
 * Declares a single flush callback that takes no arguments and returns nothing.
 */
package unnamed;

public interface Flusher {
    void flush();
}
