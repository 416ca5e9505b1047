/* Stand-in for a resource released when the composition drops it (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface Releasable {
    void release();
}
