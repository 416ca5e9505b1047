/*
 * Creates one instance of itself when the class initializes and keeps no reference.
 */
package unnamed;

public final class DefaultInstanceHolder extends BaseDefaultInstance {

    static {
        new DefaultInstanceHolder();
    }
}
