/*
 * Stand-in for the init callback of Compose's emoji font status (the Compose text copy in the web),
 * on emoji2's public EmojiCompat.InitCallback: once the emoji font has loaded, the pending state
 * turns true.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiLoadCallback extends EmojiCompat.InitCallback {
    public final PendingFuture state;
    public final Object owner;

    public EmojiLoadCallback(PendingFuture state, Object owner) {
        this.state = state;
        this.owner = owner;
    }

    @Override
    public void onInitialized() {
        state.setValue(Boolean.TRUE);
    }
}
