package unnamed;

import javax.inject.Provider;

/**
 * Stand-in for the ads SDK's ad component (an SDK internal; the SDK is not in the build): the
 * provider of the listener that forwards an ad's events.
 */
public final class AdComponent {
    public final Provider listenerProvider;

    public AdComponent(Provider listenerProvider) {
        this.listenerProvider = listenerProvider;
    }
}
