/* Stand-in for a crypto library's cipher factory interface (Tink's EngineWrapper for Cipher), merged into AppHelper. */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface CipherEngine {
    Object getCipher(String transformation, Provider provider) throws GeneralSecurityException;
}
