package unnamed;

/** Stand-in for Tink's internals (tink is not in the build): KeysetHandle: a handle on a keyset. */
public final class KeysetAccess {
    public final KeysetData keyset;

    private KeysetAccess(KeysetData keyset) {
        this.keyset = keyset;
    }

    public static KeysetAccess fromKeyset(KeysetData keyset) throws java.security.GeneralSecurityException {
        if (keyset == null || keyset.keys.isEmpty()) {
            throw new java.security.GeneralSecurityException("empty keyset");
        }
        return new KeysetAccess(keyset);
    }
}
