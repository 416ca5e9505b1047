package unnamed;

import android.os.Handler;

/** Stands in for an SDK internal: one registered progress listener with the handler it is told on; released entries are skipped. */
public class ListenerEntry {
    public interface Listener {
        void onProgress(int type, long value, long total);
    }

    public final Handler handler;
    public final Listener listener;
    public volatile boolean released;

    public ListenerEntry(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
