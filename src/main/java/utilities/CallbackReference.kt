package utilities

import android.app.Activity
import java.lang.ref.WeakReference

/** Hands results to [callback] while [owner] lives; [once] drops the callback after the first result. */
class CallbackReference(owner: Activity, callback: Any, val kind: Int, private val once: Boolean) {
    private val ownerRef = WeakReference(owner)
    private var callback: Any? = callback

    /** A receiver of result codes. */
    fun interface Receiver {
        fun onResult(code: Int)
    }

    fun deliver(code: Int) {
        val owner = ownerRef.get() ?: return
        if (owner.isFinishing) return
        (callback as? Receiver)?.onResult(code)
        if (once) callback = null
    }
}
