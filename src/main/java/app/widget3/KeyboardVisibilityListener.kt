package app.widget3

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Watches the activity's root view and tells [callback] when the soft keyboard opens or closes. */
class KeyboardVisibilityListener(activity: Activity, var callback: ((Boolean) -> Unit)?) :
    ViewTreeObserver.OnGlobalLayoutListener {
    val rootView: View = activity.window.decorView.rootView
    private var visible = false

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val frame = Rect()
        rootView.getWindowVisibleDisplayFrame(frame)
        val height = rootView.height
        // the keyboard covers more than a sixth of the screen
        val nowVisible = height > 0 && height - frame.bottom > height / 6
        if (nowVisible != visible) {
            visible = nowVisible
            callback?.invoke(nowVisible)
        }
    }

    companion object {
        @JvmField
        val listeners: MutableMap<Any, Any?> = HashMap()
    }
}
