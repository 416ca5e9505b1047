/*
 * Stand-in for the ads SDK's DI module of the application context (play-services-ads is not
 * served): it holds the provider that DispatchHolder kind 29 reads.
 */
package unnamed;

public final class ContextModule {
    public final ContextProvider contextProvider;

    public ContextModule(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
