/*
 * One connection to a SharedSource. As an AtomicReference it holds a Disposable, as a Consumer it
 * receives that disposable, and as a Runnable it asks its owner to time it out.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SharedConnection extends AtomicReference implements Runnable, Consumer2 {
    public boolean cancelled;
    public long offset;
    public final SharedSource owner;
    public boolean pending;

    public SharedConnection(SharedSource owner) {
        this.owner = owner;
    }

    @Override // unnamed.Consumer2
    public final void accept(Object disposable) {
        DisposableHelper.e(this, (Disposable) disposable);
        // pending is read under the owner's lock, and when it is set the owner's upstream is
        // reset.
        synchronized (this.owner) {
            if (this.pending) {
                ((SharedSource) this.owner.upstream).reset();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The owner decides what a timeout does, using this connection as the key.
        this.owner.timeout(this);
    }
}
