package unnamed;

/**
 * A screen's loading indicator state: whether a load runs, and the relay that tells the screen
 * when a load starts, fails or finishes ({@link UiEvents}).
 */
public final class LoadingPresenter {
    public boolean loading;
    public final EventRelay events;

    public LoadingPresenter(EventRelay events) {
        this.events = events;
    }
}
