/*
 * A mutable holder grouping a provider, callback, listener and long position.
 */
package unnamed;

public final class StreamHolder {
    public ServiceProvider2 primary;
    public ResponseCallback secondary;
    public StreamListener listener;
    public long position;
}
