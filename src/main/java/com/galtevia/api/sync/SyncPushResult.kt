/*
 * Holds a sync push outcome: an optional checksum and a refresh flag.
 */
package com.galtevia.api.sync

data class SyncPushResult(val checksum: String?, val needsRefresh: Boolean)
