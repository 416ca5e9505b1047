package com.galtevia.forecast

import android.view.View
import android.widget.TextView
import app.login2.LoginViewModel
import app.validation.EmailValidator

/** Click handlers told apart by kind: 1 sends the password-reset mail to a valid email. */
class ResetPasswordClickListener(
    private val emailText: TextView,
    private val validator: EmailValidator,
    private val loginViewModel: LoginViewModel,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> if (validator.validate(emailText.text)) {
                loginViewModel.sendPasswordReset(emailText.text.toString().trim())
            }
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
