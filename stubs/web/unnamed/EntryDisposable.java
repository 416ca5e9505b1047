/*
 * Stand-in for Compose's DisposableEffectResult of an effect that added its key to a set (the
 * Compose copy in the web): what the effect added, kept for its disposal.
 */
package unnamed;

import java.util.Set;

public final class EntryDisposable {
    public final Set entries;
    public final Object key;
    public final Set others;
    public final MutableValueHolder state;

    public EntryDisposable(Set entries, Object key, Set others, MutableValueHolder state) {
        this.entries = entries;
        this.key = key;
        this.others = others;
        this.state = state;
    }

}
