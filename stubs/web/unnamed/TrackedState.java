/* Stand-in for a derived state that knows in which snapshot reads it took part (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface TrackedState {
    boolean isReadIn(int readerKind);
}
