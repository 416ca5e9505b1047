package app.widget2

import androidx.fragment.app.FragmentManager
import app.base.GalteviaBaseActivity
import com.galtevia.R

/** Titles the widget configure screen by what it shows: the spot list, or the power-save hint on the back stack. */
class ConfigureActionHandler(private val activity: GalteviaBaseActivity, private val kind: Int) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() = refresh()

    fun refresh() {
        val hint = activity.supportFragmentManager.findFragmentByTag("FragmentPowerSaveHint") != null
        activity.setActionBarTitle(activity.getString(if (hint) R.string.widget_power_save_title else R.string.widget_configure_title))
    }
}
