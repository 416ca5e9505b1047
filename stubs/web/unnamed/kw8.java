package unnamed;

import java.security.GeneralSecurityException;

/** Stand-in for Tink's PRF of long inputs (more than 64 bytes). */
public interface kw8 {
    byte[] a(byte[] data, int outputLength) throws GeneralSecurityException;
}
