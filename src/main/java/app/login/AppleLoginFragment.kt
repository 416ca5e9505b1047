/*
 * Shows one button that hands the current activity to the login view model's Apple sign-in, and
 * disables that button while the screen is busy so that a second sign-in cannot start during one.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import app.login2.LoginType
import com.galtevia.R

/** Sign-in with the Apple account, through the sign-in SDK's web sign-in page. */
class AppleLoginFragment : LoginFragment() {
    override val loginType = LoginType.APPLE
    override val screenName = "Login/Apple.com"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login_apple, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<Button>(view, R.id.button_login_apple).setOnClickListener {
            loginViewModel.signInWithApple(requireActivity())
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun bindMode(view: View, busy: Boolean) {
        // With busy true the button ignores taps. It turns back on once bindMode is called with
        // false.
        ViewCompat.requireViewById<View>(view, R.id.button_login_apple).isEnabled = !busy
    }
}
