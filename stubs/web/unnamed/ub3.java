package unnamed;

import android.os.Handler;

/** Stand-in for AndroidX PreferenceGroupAdapter as its change listener reads it: its handler (g) and sync runnable (h). */
public final class ub3 {
    public final Handler g;
    public final tu6 h;

    public ub3(Handler handler, tu6 syncRunnable) {
        this.g = handler;
        this.h = syncRunnable;
    }
}
