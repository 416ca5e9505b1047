package unnamed;

import java.security.GeneralSecurityException;

/** Stand-in for Tink's PRF of short inputs (at most 64 bytes). */
public interface kw9 {
    byte[] a(byte[] data, int outputLength) throws GeneralSecurityException;
}
