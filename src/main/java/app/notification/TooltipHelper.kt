package app.notification

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat

object TooltipHelper {
    /** A long press shows the view's description, or its text, as a tooltip. */
    @JvmStatic
    fun setupTooltip(view: View) {
        TooltipCompat.setTooltipText(view, view.contentDescription ?: (view as? TextView)?.text)
    }
}
