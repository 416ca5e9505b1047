package androidx.credentials.playservices;

/**
 * Stand-in for the Credential Manager's Play services provider (androidx.credentials:
 * credentials-play-services-auth, which no registry here serves): only its companion object, which the
 * decompiled sign-in flows touch before they launch the provider's hidden activity.
 */
public final class CredentialProviderPlayServicesImpl {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
