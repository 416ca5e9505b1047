package app.alertconfig.listeners

import androidx.fragment.app.FragmentManager
import com.galtevia.windalertconfig.FragmentAlertConfigList

/** When the favorite chooser comes on top, hands it the list's spot selection listener. */
class AlertConfigBackStackListener(private val fragment: FragmentAlertConfigList) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        fragment.attachFavoriteChooserListener()
    }
}
