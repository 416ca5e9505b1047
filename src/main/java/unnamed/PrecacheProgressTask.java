/*
 * A Runnable that, each time it runs, packs one precache progress update into a string map and
 * passes it to the reporter. Byte counts are sent as decimal strings, and the event name and cache
 * flag are fixed.
 */
package unnamed;

import java.util.HashMap;

public final class PrecacheProgressTask implements Runnable {
    public final String src;
    public final String cachedSrc;
    public final int bytesLoaded;
    public final int totalBytes;
    public final EventReporter reporter;

    public PrecacheProgressTask(EventReporter reporter, String src, String cachedSrc, int bytesLoaded, int totalBytes) {
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.bytesLoaded = bytesLoaded;
        this.totalBytes = totalBytes;
        this.reporter = reporter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HashMap args = new HashMap();
        args.put("event", "precacheProgress");
        args.put("src", this.src);
        args.put("cachedSrc", this.cachedSrc);
        args.put("bytesLoaded", Integer.toString(this.bytesLoaded));
        args.put("totalBytes", Integer.toString(this.totalBytes));
        // cacheReady is always "0" for events built by this task, whatever the byte counts are.
        args.put("cacheReady", "0");
        reporter.reportEvent(args);
    }
}
