/*
 * Final concrete subclass that passes its delegate to ForwardingBase.
 */
package unnamed;

public final class ForwardingWrapper extends ForwardingBase
{
    public ForwardingWrapper(ForwardingDelegate delegate)
    {
        super(delegate);
    }
}
