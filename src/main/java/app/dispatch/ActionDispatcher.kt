package app.dispatch

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.base.GalteviaBaseActivity
import license.LicenseCheckManager
import pages.LoginPagerAdapter
import utilities.CallbackReference

/**
 * Callbacks of several screens, told apart by kind: 24 names the login tabs after their pages; 22
 * logs the licence check's outcome of the widget configure screen.
 */
class ActionDispatcher(private val target: Any, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy,
    CallbackReference.Receiver {
    override fun onResult(code: Int) {
        when (kind) {
            22 -> (target as GalteviaBaseActivity).analyticsService.logEvent(
                if (code == LicenseCheckManager.LICENSED) "license_check_licensed" else "license_check_not_licensed")
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            24 -> tab.text = (target as LoginPagerAdapter).getTitle(position)
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
