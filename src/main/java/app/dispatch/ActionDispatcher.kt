package app.dispatch

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pages.LoginPagerAdapter

/** Callbacks of several screens, told apart by kind: 24 names the login tabs after their pages. */
class ActionDispatcher(private val target: Any, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            24 -> tab.text = (target as LoginPagerAdapter).getTitle(position)
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
