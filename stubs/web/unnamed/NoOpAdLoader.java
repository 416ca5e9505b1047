/*
 * Stand-in for the ads SDK's loader that loads nothing (play-services-ads is not served), used
 * when the ads module cannot build one.
 */
package unnamed;

public final class NoOpAdLoader implements BuiltAdLoader.Loader {
    public final NoOpStub stub;

    public NoOpAdLoader(NoOpStub stub) {
        this.stub = stub;
    }
}
