/*
 * Sets a holder's seen set only while it is still null and pre-decrements its remaining count,
 * each while holding the holder's own lock, so concurrent calls on one holder never overlap.
 */
package unnamed;

import java.util.Set;

public final class FontLoaderCallback extends Launcher {
    @Override
    public final void setSeenIfAbsent(FontHolder holder, Set seen) {
        synchronized (holder) {
            if (holder.seen == null) {
                holder.seen = seen;
            }
        }
    }

    @Override
    public final int decrementRemaining(FontHolder holder) {
        synchronized (holder) {
            return --holder.remaining;
        }
    }
}
