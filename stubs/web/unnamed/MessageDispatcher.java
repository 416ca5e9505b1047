/* Stand-in for a dispatcher that posts text messages to its listener on a handler thread. */
package unnamed;

public final class MessageDispatcher {
    public final Object listener;

    public MessageDispatcher(StringListener listener) {
        this.listener = listener;
    }
}
