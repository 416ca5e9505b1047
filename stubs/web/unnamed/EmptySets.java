/* Stand-in for androidx.collection's empty scatter set (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class EmptySets {
    public static final HashedSet EMPTY = new HashedSet();

    private EmptySets() {
    }
}
