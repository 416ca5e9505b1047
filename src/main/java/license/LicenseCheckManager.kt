package license

import android.app.Activity
import android.os.Handler
import android.os.Looper
import utilities.CallbackReference

/**
 * Runs the store licence check of the paid edition for [activity] and hands the outcome to
 * [callback]. The store's licensing service does not exist on this machine: like the licence-server
 * stand-in, it refuses, so every check ends NOT_LICENSED.
 */
class LicenseCheckManager(private val activity: Activity, private val callback: Any) {
    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    fun start() {
        if (running) return
        running = true
        handler.post {
            if (running && !activity.isFinishing) (callback as? CallbackReference)?.deliver(NOT_LICENSED)
            running = false
        }
    }

    fun stop() {
        running = false
        handler.removeCallbacksAndMessages(null)
    }

    fun connect() = start()

    fun disconnect() = stop()

    companion object {
        const val LICENSED = 0x100
        const val NOT_LICENSED = 0x231
    }
}
