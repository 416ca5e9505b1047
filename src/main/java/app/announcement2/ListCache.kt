package app.announcement2

import hints.CacheEntry

/** The pop-up queues of the screens, by name. */
object ListCache {
    private val entries = HashMap<String, CacheEntry>()

    @JvmStatic
    @Synchronized
    fun get(name: String): CacheEntry = entries.getOrPut(name) { CacheEntry(name) }
}
