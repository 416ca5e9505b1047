/* Stand-in for a suspended recomposer loop waiting for work (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface WaitingContinuation {
    void resumeWith(Object value);
}
