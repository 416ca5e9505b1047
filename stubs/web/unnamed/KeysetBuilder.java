package unnamed;

/** Stand-in for Tink's internals (tink is not in the build): KeysetManager: builds the keyset it manages. */
public interface KeysetBuilder {
    KeysetData build();
}
