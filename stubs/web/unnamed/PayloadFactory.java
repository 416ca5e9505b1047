/* A factory of empty payload objects (merged into AppHelper). */
package unnamed;

public interface PayloadFactory {
    Object newInstance();
}
