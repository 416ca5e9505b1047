/*
 * Forwards signal, open and close events to the listeners through forEachListener. A signal's
 * payload is wrapped in a TaggedHolder3, while open and close use shared notifier instances.
 */
package unnamed;

import java.util.Set;

public final
class ObserverSet extends BaseSubscriber implements SignalListener
{
    @Override
    public final
    void onSignal( SignalPayload payload )
    {
        forEachListener( new TaggedHolder3( payload, (byte) 29 ) );
    }

    @Override
    public final synchronized
    void onOpened()
    {
        forEachListener( OpenedNotifier.INSTANCE );
    }

    @Override
    public final
    void onClosed()
    {
        forEachListener( ClosedNotifier.INSTANCE );
    }

    public
    ObserverSet( Set set ) {
        super( set );
    }

}
