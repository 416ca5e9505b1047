package unnamed;

/** Stands in for EmojiCompat's InitCallback: told when emoji data has loaded or failed to load. */
public abstract class InitCallback {
    public void onInitialized() {
    }

    public void onFailed(Throwable throwable) {
    }
}
