package unnamed;

import java.security.GeneralSecurityException;

/**
 * Wraps a {@link VerifierSet} to be used as a {@link SignatureVerifier}
 */
public final class SignatureVerifierWrapper implements SignatureVerifier {
	public final VerifierSet verifierSet;

	public SignatureVerifierWrapper(VerifierSet verifierSet) {
		this.verifierSet = verifierSet;
	}

	@Override
	public final void verify(byte[] signature, byte[] data) {
		// Try known keys
		for (VerifierEntry entry : verifierSet.getEntries(signature)) {
			// Try to verify signature
			try {
				entry.verifier.verify(signature, data);
				// Success, first valid key wins
				return;
			} catch (GeneralSecurityException ignored) {
				// This verifier is invalid
			}
		}
		ErrorLogger.log("invalid signature");
		throw new SecurityException("invalid signature");
	}
}
