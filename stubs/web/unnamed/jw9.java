package unnamed;

import java.security.GeneralSecurityException;

/** Stand-in for Tink's deterministic PRF/MAC step: computes keyLength bytes from data. */
public interface jw9 {
    byte[] a(byte[] data, int keyLength) throws GeneralSecurityException;
}
