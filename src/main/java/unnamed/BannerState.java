package unnamed;

/** What the bottom banner should show (NotificationParams kind 3): whether it is wanted, and whether its ad has loaded. */
public final class BannerState {
    public final boolean shouldShow;
    public final boolean isLoaded;

    public BannerState(boolean shouldShow, boolean isLoaded) {
        this.shouldShow = shouldShow;
        this.isLoaded = isLoaded;
    }
}
