/*
 * Lets the user request a password reset: the email field can be prefilled from the launch extra,
 * and the reset button hands the field, an EmailValidator and the LoginViewModel to a
 * ResetPasswordClickListener. The view model's state is observed for the activity's lifecycle, and
 * a screen view is logged on every resume.
 */
package com.galtevia.login

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.login2.LoginViewModel
import app.login2.LoginViewModelFactory
import app.base.GalteviaBaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.galtevia.R
import com.galtevia.forecast.ResetPasswordClickListener
import com.galtevia.service.AnalyticsScreen
import indicator.ProgressIndicator
import io.sentry.clientreport.SystemBarsPaddingListener
import javax.inject.Inject
import app.login.ResetPasswordObserver
import ui.ToolbarAdjuster
import app.validation.EmailValidator

/**
 * Screen for password resets.
 */
class ActivityResetPassword : GalteviaBaseActivity() {

    /**
     * Null until onCreate builds it from the indicator image view.
     */
    var progressIndicator: ProgressIndicator? = null

    @Inject
    lateinit var loginViewModelFactory: LoginViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_request_reset_password)

        setupToolbarAndAds()
        setTitle(R.string.resetPasswordTitle)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Injection has to come before the ViewModelProvider call that reads the lateinit factory.
        galteviaApplication.activityInjector?.inject(this)
        val loginViewModel =
            ViewModelProvider(this, loginViewModelFactory)[LoginViewModel::class.java]

        val emailEditText: TextView = findViewById<TextInputEditText>(R.id.emailEditText)
        val emailTextInputLayout = findViewById<TextInputLayout>(R.id.emailTextInputLayout)
        val resetButton = findViewById<Button>(R.id.resetButton)

        progressIndicator = ProgressIndicator(findViewById(R.id.tabSwipeIndicatorImageView))

        (extraValue as? CharSequence)?.let {
            emailEditText.text = it
        }

        // The two strings are the messages for empty input and for a malformed address.
        val validator = EmailValidator(
            emailTextInputLayout,
            getString(R.string.emptyInputErrorMessage),
            getString(R.string.invalidEmailErrorMessage)
        )

        resetButton.setOnClickListener(
            ResetPasswordClickListener(
                emailEditText,
                validator,
                loginViewModel,
                1
            )
        )

        loginViewModel.state.observe(this, ResetPasswordObserver(this))

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), SystemBarsPaddingListener(18))
        toolbar?.let { ToolbarAdjuster.adjust(it) }
    }

    /**
     * Logs on every return to the foreground, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        analyticsService.logScreenView(
            this,
            "Login/ForgotPassword",
            AnalyticsScreen.OTHER.screenInfo,
            null
        )
    }
}
