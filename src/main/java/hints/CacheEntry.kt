package hints

import android.os.Handler
import android.os.Looper

/**
 * A queue of pop-ups (announcements, hints) for one screen: they are shown one after the other on
 * the main thread, the next when the one before is done.
 */
class CacheEntry(val name: String) {
    private val queue = ArrayDeque<Runnable>()
    private var showing = false
    private val handler = Handler(Looper.getMainLooper())

    @Synchronized
    fun enqueue(action: Runnable) {
        queue.addLast(action)
        if (!showing) next()
    }

    /** Drops the pop-ups not shown yet. */
    @Synchronized
    fun clear() = queue.clear()

    /** Queues a screen's pop-up request; the queue goes on once it has run. */
    fun handle(request: Runnable) = enqueue { request.run(); done() }

    /** Called by a pop-up when it is closed. */
    @Synchronized
    fun done() {
        showing = false
        next()
    }

    private fun next() {
        val action = queue.removeFirstOrNull() ?: return
        showing = true
        handler.post(action)
    }
}
