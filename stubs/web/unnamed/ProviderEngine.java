package unnamed;

/** Stand-in for Tink's internals (tink is not in the build): EngineWrapper: makes a JCE engine (Cipher, Mac, ...) of an algorithm from a provider. */
public interface ProviderEngine {
    Object create(String algorithm, java.security.Provider provider) throws java.security.GeneralSecurityException;
}
