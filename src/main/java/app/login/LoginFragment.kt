package app.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.GalteviaBaseActivity
import app.login2.LoginType
import app.login2.LoginViewModel
import app.login2.LoginViewState
import com.galtevia.R
import com.galtevia.login.ActivityLogin
import com.galtevia.service.AnalyticsScreen

/**
 * One tab of the login screen: a way to sign in. It shares the activity's view model, locks its
 * inputs while a flow runs ([bindMode]) and tracks its screen view under [screenName].
 */
abstract class LoginFragment : Fragment() {
    abstract val loginType: LoginType
    abstract val screenName: String

    val loginViewModel: LoginViewModel
        get() = ViewModelProvider(requireActivity())[LoginViewModel::class.java]

    val loginActivity: ActivityLogin
        get() = requireActivity() as ActivityLogin

    /** Enables the tab's inputs, or disables them while busy. */
    abstract fun bindMode(view: View, busy: Boolean)

    fun trackScreenView() {
        (activity as? GalteviaBaseActivity)?.analyticsService?.logScreenView(requireActivity(), screenName, AnalyticsScreen.OTHER.screenInfo, null)
    }

    /** The tab's message line tells of its own flow: the verification mail sent, or the error. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val message = ViewCompat.requireViewById<TextView>(view, R.id.textview_login_message)
        loginViewModel.state.observe(viewLifecycleOwner) { state ->
            message.text = when {
                state.loginType != loginType -> ""
                state.status == LoginViewState.Status.VERIFICATION_SENT -> getString(R.string.login_verification_sent, state.email)
                state.status == LoginViewState.Status.ERROR -> state.errorMessage(requireContext())
                else -> ""
            }
        }
        bindMode(view, loginViewModel.busy)
    }

    override fun onResume() {
        super.onResume()
        view?.let { bindMode(it, loginViewModel.busy) }
        trackScreenView()
    }
}
