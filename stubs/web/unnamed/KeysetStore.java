package unnamed;

/** Stand-in for Tink's internals (tink is not in the build): AndroidKeysetManager: the keyset manager it keeps. */
public class KeysetStore {
    public KeysetBuilder keysetBuilder;
}
