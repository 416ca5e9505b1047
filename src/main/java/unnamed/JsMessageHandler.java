package unnamed;

/** The app's listener for messages a web page posts; the page's events go to tracker. */
public final class JsMessageHandler {
    public final JsEventDispatcher tracker;

    public JsMessageHandler(JsEventDispatcher tracker) {
        this.tracker = tracker;
    }
}
