package ui

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import io.sentry.clientreport.SystemBarsPaddingListener

/** Keeps a screen's toolbar below the status bar. */
object ToolbarAdjuster {
    fun adjust(toolbar: Toolbar) {
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, SystemBarsPaddingListener(17))
    }
}
