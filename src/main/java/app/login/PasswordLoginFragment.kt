/*
 * Builds the email-and-password tab on top of LoginFragment. It inflates its layout and wires
 * three buttons: log in and sign up both check the inputs and pass them to the shared
 * LoginViewModel, while the third opens the reset screen. Only after that does it hand over to the
 * base class, which observes the view model's state for the message line and locks the inputs
 * through bindMode while a flow runs.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import app.login2.LoginType
import app.validation.EmailValidator
import com.galtevia.R
import com.galtevia.login.ActivityResetPassword
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Email and password: log in, sign up (the verification mail goes out), or go to the
 * password reset with the email typed so far.
 */
class PasswordLoginFragment : LoginFragment() {
    override val loginType = LoginType.USERID_PASSWORD
    override val screenName = "Login/Password"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val email = ViewCompat.requireViewById<TextInputEditText>(view, R.id.edittext_login_email)
        val password = ViewCompat.requireViewById<TextInputEditText>(view, R.id.edittext_login_password)
        val passwordLayout = ViewCompat.requireViewById<TextInputLayout>(view, R.id.textinputlayout_login_password)
        val validator = EmailValidator(
            ViewCompat.requireViewById(view, R.id.textinputlayout_login_email),
            getString(R.string.emptyInputErrorMessage),
            getString(R.string.invalidEmailErrorMessage)
        )
        // The remembered email is filled in only on a first creation, so a recreated view does not
        // overwrite what the user typed since.
        if (savedInstanceState == null) {
            email.setText(loginActivity.loginState.preferences.getString("KEY_EMAIL", null))
        }
        // Sets or clears the password error on every check, so a tap after typing a password
        // removes the earlier message; a null or empty text counts as not given.
        fun passwordGiven(): Boolean {
            val given = !password.text.isNullOrEmpty()
            passwordLayout.error = if (given) null else getString(R.string.emptyInputErrorMessage)
            return given
        }
        ViewCompat.requireViewById<Button>(view, R.id.button_login).setOnClickListener {
            // Because of the &&, the password is only checked once the email passes, so at most
            // one of the two fields gains a new error per tap.
            if (validator.validate(email.text) && passwordGiven()) {
                // The email is trimmed of surrounding spaces; the password goes on exactly as
                // typed.
                loginViewModel.signInWithEmail(email.text.toString().trim(), password.text.toString())
            }
        }
        ViewCompat.requireViewById<Button>(view, R.id.button_signup).setOnClickListener {
            if (validator.validate(email.text) && passwordGiven()) {
                loginViewModel.createAccount(email.text.toString().trim(), password.text.toString())
            }
        }
        ViewCompat.requireViewById<Button>(view, R.id.button_login_trouble_signing_in).setOnClickListener {
            // A null email text becomes an empty string in the extra, so the reset screen always
            // receives the key.
            startActivity(
                Intent(requireContext(), ActivityResetPassword::class.java)
                    .putExtra("com.galtevia.value", email.text?.toString() ?: "")
            )
        }
        // The base onViewCreated starts observing the view model's state and applies bindMode with
        // the current busy flag to the views set up above.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun bindMode(view: View, busy: Boolean) {
        // The reset link is locked along with the fields and both buttons, so nothing on this tab
        // can start a second flow while one runs.
        for (id in intArrayOf(R.id.edittext_login_email, R.id.edittext_login_password, R.id.button_login, R.id.button_signup, R.id.button_login_trouble_signing_in)) {
            ViewCompat.requireViewById<View>(view, id).isEnabled = !busy
        }
    }
}
