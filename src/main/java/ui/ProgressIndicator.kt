package ui

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Shows a progress view while at least one load is running. Each load shows it under its own key
 * and hides it under the same key; the view appears only after the given delay, so quick loads do
 * not flash it. The other views are hidden while the progress view shows.
 */
class ProgressIndicator @JvmOverloads constructor(
    private val progressView: View?,
    private val otherViews: Array<View> = arrayOf()
) {
    private val handler = Handler(Looper.getMainLooper())
    private val runningKeys = HashSet<String>()
    private val showTask = Runnable { setShowing(true) }

    @JvmOverloads
    fun show(delayMillis: Long, key: String = "") {
        val wasIdle = runningKeys.isEmpty()
        runningKeys.add(key)
        if (wasIdle) {
            handler.postDelayed(showTask, delayMillis)
        }
    }

    @JvmOverloads
    fun hide(key: String = "") {
        runningKeys.remove(key)
        if (runningKeys.isEmpty()) {
            handler.removeCallbacks(showTask)
            setShowing(false)
        }
    }

    /** Forgets every running load and hides the view. */
    fun reset() {
        runningKeys.clear()
        handler.removeCallbacks(showTask)
        setShowing(false)
    }

    fun dismiss() = reset()

    private fun setShowing(showing: Boolean) {
        progressView?.visibility = if (showing) View.VISIBLE else View.GONE
        for (view in otherViews) {
            view.visibility = if (showing) View.GONE else View.VISIBLE
        }
    }
}
