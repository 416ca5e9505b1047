/* Stand-in for a suspended caller waiting for a snapshot change (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface PendingAwaiter {
    void resume(Object value);
}
