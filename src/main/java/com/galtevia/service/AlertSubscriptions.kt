/*
 * Declares subscribing a time-checking listener and removing every subscription.
 */
package com.galtevia.service

interface AlertSubscriptions {
    fun subscribe(listeners: AlertSubscriptions.Listener?)

    fun unsubscribeAll()

    fun interface Listener {
        fun isDue(time: Long): Boolean
    }
}
