package com.galtevia.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import app.base.GalteviaBaseActivity
import app.login2.PreferencesStore
import com.galtevia.R
import com.galtevia.login.ActivityLogin
import io.sentry.clientreport.SystemBarsPaddingListener

/**
 * The account screen: hosts AccountFragment (in its layout), which shows the provider and email
 * of the logged-in user and offers log out and delete. Without a logged-in user the login screen
 * comes first; leaving it without logging in leaves this screen too.
 */
class ActivityAccount : GalteviaBaseActivity() {

    /** The login screens' store; the account screen reads the last verification mail from it. */
    lateinit var loginState: PreferencesStore

    // A sign-up leaves the login screen without RESULT_OK, but with a logged-in (still unverified) user.
    private val login = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (!galteviaApplication.component.userStateServiceProvider.get().isLoggedIn) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginState = galteviaApplication.component.loginStoreProvider.get()
        setContentView(R.layout.activity_account)
        setupToolbarAndAds()
        setTitle(R.string.account_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), SystemBarsPaddingListener(18))
        if (savedInstanceState == null) {
            updateLoginState()
        }
    }

    /** Asks for a login when nobody is logged in (any more). */
    fun updateLoginState() {
        if (!galteviaApplication.component.userStateServiceProvider.get().isLoggedIn) {
            login.launch(Intent(this, ActivityLogin::class.java))
        }
    }

    /** The account is gone: this screen closes. */
    fun onLoggedOff() {
        finish()
    }
}
