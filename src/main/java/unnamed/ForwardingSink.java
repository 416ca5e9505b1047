/*
 * Sends each key/value write to the sink the owner holds at the moment of the call, so replacing
 * the owner's sink redirects later writes.
 */
package unnamed;

public final class ForwardingSink
    implements KeyValueSink
{

    public final SinkOwner delegate;

    public ForwardingSink(SinkOwner owner)
    {
        delegate = owner;
    }

    @Override
    public final void write(String key, String value)
    {
        delegate.sink.write(key, value);
    }
}
