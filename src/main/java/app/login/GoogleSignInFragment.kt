/*
 * Builds sign-in options that ask for an ID token and the email, and starts the Google sign-in
 * client's intent through an activity-result launcher. The token that comes back goes to the login
 * view model. A failed result is only logged.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.activity.result.contract.ActivityResultContracts
import app.login2.LoginType
import com.galtevia.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import timber.log.Timber

/**
 * Sign-in with the Google account: the platform's account picker gives an ID token, which signs
 * in to the app's account.
 */
class GoogleSignInFragment : LoginFragment() {
    override val loginType = LoginType.GOOGLE
    override val screenName = "Login/Google.com"

    /**
     * Registered at construction, as AndroidX requires, because launchers must exist before the
     * fragment is started.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            // A missing account or token ends the flow without any message or sign-in.
            account?.idToken?.let { loginViewModel.signInWithGoogle(it) }
        } catch (e: ApiException) {
            Timber.e(e, "Google sign in failed")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login_google, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<Button>(view, R.id.button_login_google).setOnClickListener {
            // Options are rebuilt on each tap. requestIdToken makes the returned account carry the
            // token that the picker callback reads.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
            picker.launch(GoogleSignIn.getClient(requireActivity(), options).signInIntent)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun bindMode(view: View, busy: Boolean) {
        // Disabled while busy, so the account picker cannot be launched twice.
        ViewCompat.requireViewById<View>(view, R.id.button_login_google).isEnabled = !busy
    }
}
