package unnamed;

/** Stand-in for Tink's internals (tink is not in the build): Keyset: the keys of a keyset as read. */
public class KeysetData {
    public final java.util.List<Object> keys = new java.util.ArrayList<>();
}
