package unnamed;

/** Holds the handler a web view's message listener passes the page's messages to. */
public final class JsBridgeHolder {
    public final JsMessageHandler handler;

    public JsBridgeHolder(JsMessageHandler handler) {
        this.handler = handler;
    }
}
