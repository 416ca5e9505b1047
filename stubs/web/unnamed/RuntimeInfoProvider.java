package unnamed;

/**
 * Stands in for the shrinker-merged version extractors of FirebaseCommonRegistrar (its
 * LibraryVersionComponent.VersionExtractor lambdas, private in firebase-common): kind 17 reads the
 * target SDK, 18 the minimum SDK, 19 the device type, any other kind the installer package.
 */
public final class RuntimeInfoProvider {
    public final int kind;

    public RuntimeInfoProvider(int kind) {
        this.kind = kind;
    }
}
