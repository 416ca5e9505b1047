package ui

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * A progress view several loads can ask for, each under its own key: it shows once a load has
 * been running for the delay it gave, and hides when no load asks for it any more.
 */
class ProgressIndicator(private val view: View?) {

    private val handler = Handler(Looper.getMainLooper())
    private val keys = HashSet<String>()
    private val showRunnable = Runnable { if (keys.isNotEmpty()) view?.visibility = View.VISIBLE }

    fun show(delayMillis: Long, key: String) {
        keys.add(key)
        handler.removeCallbacks(showRunnable)
        handler.postDelayed(showRunnable, delayMillis)
    }

    fun hide(key: String) {
        keys.remove(key)
        if (keys.isEmpty()) {
            handler.removeCallbacks(showRunnable)
            view?.visibility = View.GONE
        }
    }

    /** Forgets all loads and hides the view. */
    fun reset() {
        keys.clear()
        handler.removeCallbacks(showRunnable)
        view?.visibility = View.GONE
    }
}
