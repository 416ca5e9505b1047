/*
 * Callback contract for a channel: progress with a timestamp, requests that may throw
 * ChannelException, results, no-op start and stop hooks, and completion.
 */
package unnamed;

public interface ChannelListener {

    void onProgress(int value, long timestamp);

    void onRequest(ChannelRequest request) throws ChannelException;

    void onResult(ChannelFormat format, ChannelConfig config);

    default void onStart() {
    }

    default void onStop() {
    }

    void onComplete();
}
