/*
 * Shows the reset flow's progress on the reset screen. The activity's progress indicator shows
 * only in the LOADING state. The message line shows the sent note with the email, the error text,
 * or nothing in every other state.
 */
package app.login

import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import app.login2.LoginViewState
import com.galtevia.R
import com.galtevia.login.ActivityResetPassword

/** Follows the reset mail: busy while it goes out, then a note, or the error. */
class ResetPasswordObserver(private val activity: ActivityResetPassword) : Observer<LoginViewState> {
    override fun onChanged(value: LoginViewState) {
        activity.progressIndicator?.show(value.status == LoginViewState.Status.LOADING)
        // The message view is looked up from the content root on each change, and requireViewById
        // throws if the layout lacks it.
        val message = ViewCompat.requireViewById<TextView>(activity.findViewById(android.R.id.content), R.id.textview_reset_message)
        message.text = when (value.status) {
            LoginViewState.Status.RESET_SENT -> activity.getString(R.string.reset_password_sent, value.email)
            LoginViewState.Status.ERROR -> value.errorMessage(activity)
            else -> ""
        }
    }
}
