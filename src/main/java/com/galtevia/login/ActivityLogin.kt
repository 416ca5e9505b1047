/*
 * Hosts the login flow as three fragments in a ViewPager2 linked to a tab bar. onCreate injects
 * dependencies before building the LoginViewModel, seeds its busy flag from the launch extra only
 * on a fresh start, and then opens the tab matching the login type stored in preferences.
 * setLoadingState uses the busy flag to drive the title, the progress indicator and each
 * fragment's bound mode, while trackLoginMethod reports the signed-in provider to analytics.
 */
package com.galtevia.login

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.login2.LoginType
import app.login2.LoginViewModel
import app.login2.LoginViewModelFactory
import app.login2.PreferencesStore
import app.base.GalteviaBaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.auth.FirebaseAuth
import com.galtevia.R
import com.galtevia.favorites.FunctionObserver
import com.galtevia.map.marker.MapMarkerCallback
import app.dispatch.ActionDispatcher
import indicator.ProgressIndicator
import io.sentry.clientreport.SystemBarsPaddingListener
import javax.inject.Inject
import app.login.AppleLoginFragment
import app.login.GoogleSignInFragment
import app.login.LoginFragment
import pages.LoginPagerAdapter
import app.login.PasswordLoginFragment
import ui.ToolbarAdjuster

class ActivityLogin : GalteviaBaseActivity() {

    var tabSwipeController: ProgressIndicator? = null
    /**
     * List order is tab order, and the list is searched by index when picking the start tab;
     * onCreate clears it before refilling so the three entries are not duplicated.
     */
    val fragments = ArrayList<LoginFragment>()
    lateinit var loginViewModel: LoginViewModel

    @Inject
    lateinit var loginViewModelFactory: LoginViewModelFactory

    @Inject
    lateinit var loginState: PreferencesStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the ViewModelProvider call, because reading the lateinit factory while
        // it is uninitialised throws.
        galteviaApplication.activityInjector?.inject(this)

        loginViewModel = ViewModelProvider(this, loginViewModelFactory)[LoginViewModel::class.java]

        setContentView(R.layout.activity_login)

        // Skipped on recreation, where the ViewModel keeps its busy value; on a fresh start any
        // extra that is not a Boolean, null included, leaves busy false.
        if (savedInstanceState == null) {
            extraValue.let {
                if (it is Boolean) {
                    loginViewModel.busy = it
                } else {
                    loginViewModel.busy = false
                }
            }
        }

        setupToolbarAndAds()

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        updateLoadingMessage()

        // tab layout configuration
        val tabLayout = findViewById<TabLayout>(R.id.loginTypeTabLayout)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)

        // setup adapter for fragments
        fragments.clear()
        // Adding password, Google and Apple in this order puts them on tabs 0, 1 and 2, so
        // DEFAULT_TAB_INDEX selects the password fragment.
        val pwLogin = PasswordLoginFragment()
        fragments.add(pwLogin)
        val gLogin = GoogleSignInFragment()
        fragments.add(gLogin)
        val aLogin = AppleLoginFragment()
        fragments.add(aLogin)

        val pagerAdapter = LoginPagerAdapter(this)
        viewPager.adapter = pagerAdapter
        TabLayoutMediator(tabLayout, viewPager, ActionDispatcher(pagerAdapter, 24)).attach()

        // select origin tab
        val name = loginState.preferences.getString("KEY_LOGIN_TYPE", null)
        // An unknown stored name makes valueOf throw IllegalArgumentException, which becomes null
        // and so leads to the default tab.
        val type = name?.let {
            try {
                LoginType.valueOf(it)
            } catch (exception: IllegalArgumentException) {
                null
            }
        }
        // A busy view model always opens the default tab; otherwise, a type that no fragment
        // reports makes indexOfFirst return -1, which takeIf turns into null and then 0.
        val lastPageToBeShown = if (type == null || loginViewModel.busy) {
            DEFAULT_TAB_INDEX
        } else {
            fragments.indexOfFirst { it.loginType == type }.takeIf { it >= 0 } ?: DEFAULT_TAB_INDEX
        }
        viewPager.currentItem = lastPageToBeShown

        tabSwipeController = ProgressIndicator(
            findViewById(R.id.tabSwipeIndicatorImageView),
            viewPager
        )

        loginViewModel.state.observe(this, FunctionObserver(MapMarkerCallback(this, 3), 1))

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), SystemBarsPaddingListener(18))
        toolbar?.let {
            ToolbarAdjuster.adjust(it)
        }
    }

    /**
     * Only fragments whose view already exists are rebound and tracked; the rest are skipped.
     */
    fun setLoadingState(isLoading: Boolean) {
        loginViewModel.busy = isLoading
        tabSwipeController?.show(isLoading)
        for (fragment in fragments) {
            fragment.view?.let {
                fragment.bindMode(it, isLoading)
                fragment.trackScreenView()
            }
        }
        updateLoadingMessage()
    }

    fun updateLoadingMessage() {
        if (loginViewModel.busy) {
            setActionBarTitle(getString(R.string.loading_title))
        } else {
            setActionBarTitle(getString(R.string.loginTitle))
        }
    }

    /**
     * Example: a verified password user sets LOGIN_METHOD to email-verified and logs
     * login_password; a Google user gives google.com and login_google.com; with no provider the
     * event is just login_.
     */
    fun trackLoginMethod() {
        val userId = FirebaseAuth.getInstance().currentUser
        val providerId = userId?.providerData?.last()?.providerId
        analyticsService.setUserProperty(
            "LOGIN_METHOD",
            when {
                userId == null -> "not logged in"
                providerId == null -> "unknown provider"
                providerId == "password" -> if (userId.isEmailVerified) "email-verified" else "email-unverified"
                else -> providerId
            },
        )
        analyticsService.logEvent("login_" + (providerId ?: ""))
    }

    companion object {
        private const val DEFAULT_TAB_INDEX = 0
    }
}
