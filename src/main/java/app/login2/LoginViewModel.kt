package app.login2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galtevia.api.exception.GalteviaException
import com.galtevia.api.exception.GalteviaLoginException
import com.galtevia.api.exception.GalteviaLoginException.ErrorType
import com.galtevia.R
import com.galtevia.data.HttpResponse
import com.galtevia.data.user.UserState
import com.galtevia.service.UserService
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import timber.log.Timber
import unnamed.ApiClient
import unnamed.UserIdParser

/**
 * Runs the sign-in flows of the login screens and publishes each outcome on [state]: email
 * sign-in, sign-up (which sends the verification mail), Google ID-token sign-in and the
 * password-reset mail. A signed-in user is registered with the backend (v2/users/ with the
 * sign-in uid) and the backend's user id is kept as the logged-in UserState; when that fails the
 * user is signed out again.
 */
class LoginViewModel(
    private val auth: FirebaseAuth,
    private val apiClient: ApiClient,
    private val userService: UserService,
    private val loginStore: PreferencesStore,
) : ViewModel() {

    /** Whether a flow is running; the screens lock their inputs meanwhile. */
    var busy = false

    /** The decompiled rendering of the login pages (unnamed.BaseLoginFragment) offers signing up instead of logging in. */
    var signUpMode = false

    val state = MutableLiveData<LoginViewState>()

    private val disposables = CompositeDisposable()

    fun signInWithEmail(email: String, password: String) {
        start(LoginType.USERID_PASSWORD, email)
        auth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener { onSignedIn(it, LoginType.USERID_PASSWORD, email, false) }
    }

    fun createAccount(email: String, password: String) {
        start(LoginType.USERID_PASSWORD, email)
        auth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener { onSignedIn(it, LoginType.USERID_PASSWORD, email, true) }
    }

    fun signInWithGoogle(idToken: String) {
        start(LoginType.GOOGLE, null)
        auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
            .addOnCompleteListener { onSignedIn(it, LoginType.GOOGLE, null, false) }
    }

    fun signInWithApple(activity: android.app.Activity) {
        start(LoginType.APPLE, null)
        auth.startActivityForSignInWithProvider(activity, OAuthProvider.newBuilder("apple.com").build())
            .addOnCompleteListener { onSignedIn(it, LoginType.APPLE, null, false) }
    }

    /** On success the state carries the email, but nobody is logged in. */
    fun sendPasswordReset(email: String) {
        start(LoginType.USERID_PASSWORD, email)
        auth.sendPasswordResetEmail(email).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                finish(LoginViewState(LoginViewState.Status.RESET_SENT, LoginType.USERID_PASSWORD, email, null))
            } else {
                finish(LoginViewState(LoginViewState.Status.ERROR, LoginType.USERID_PASSWORD, email, loginError(task.exception, email, LoginType.USERID_PASSWORD)))
            }
        }
    }

    private fun start(loginType: LoginType, email: String?) {
        busy = true
        state.value = LoginViewState(LoginViewState.Status.LOADING, loginType, email, null)
    }

    fun finish(result: LoginViewState) {
        busy = false
        state.value = result
    }

    private fun onSignedIn(task: Task<AuthResult>, loginType: LoginType, email: String?, signUp: Boolean) {
        val user = task.takeIf { it.isSuccessful }?.result?.user
        if (user == null) {
            finish(LoginViewState(LoginViewState.Status.ERROR, loginType, email, loginError(task.exception, email, loginType)))
            return
        }
        if (signUp) {
            user.sendEmailVerification()
        }
        register(user.uid, email, email ?: user.email, loginType, signUp)
    }

    /**
     * A sign-in made elsewhere (the Google flow of the decompiled login pages) registers its user
     * [userId] with the backend as the flows here do.
     */
    fun completeLogin(userId: String, email: String?, loginType: LoginType) {
        start(loginType, email)
        register(userId, email, email, loginType, false)
    }

    /** Registers the signed-in user with the backend and stores the backend user; [userEmail] is remembered. */
    private fun register(uid: String, email: String?, userEmail: String?, loginType: LoginType, signUp: Boolean) {
        val body = String.format(Locale.US, "{\"f_uid\" : \"%s\"}", uid)
        disposables.add(
            apiClient.post("v2/users/", body, Schedulers.io())
                .map { result ->
                    result.exception?.let { throw it }
                    UserIdParser.parseUserId((result.data as HttpResponse).body, uid)
                        ?: throw GalteviaLoginException(ErrorType.OTHER_ERROR, email, loginType, null)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userId ->
                    userService.setUserState(UserState(userId, true, false))
                    loginStore.remember(loginType, userEmail)
                    val status = if (signUp) LoginViewState.Status.VERIFICATION_SENT else LoginViewState.Status.SUCCESS
                    finish(LoginViewState(status, loginType, userEmail, null))
                }, { error ->
                    Timber.e(error, "registering the user failed")
                    auth.signOut()
                    val exception = error as? GalteviaException ?: GalteviaLoginException(ErrorType.OTHER_ERROR, email, loginType, error)
                    finish(LoginViewState(LoginViewState.Status.ERROR, loginType, email, exception))
                })
        )
    }

    companion object {
        /** The signed-in user's id with the sign-in SDK, or null. */
        @JvmStatic
        fun getCurrentUserId(): String? = try {
            FirebaseAuth.getInstance().currentUser?.uid
        } catch (e: IllegalStateException) {
            Timber.e(e)
            null
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * The sign-in SDK's failures as login errors. The weak-password failure is a kind of
     * invalid-credentials failure, so it is tested first.
     */
    private fun loginError(exception: Exception?, email: String?, loginType: LoginType): GalteviaLoginException {
        val type = when (exception) {
            is FirebaseAuthUserCollisionException -> ErrorType.ACCOUNT_ALREADY_IN_USE
            is FirebaseAuthWeakPasswordException -> ErrorType.PASSWORD_TOO_SHORT
            is FirebaseAuthInvalidUserException -> ErrorType.USER_UNKNOWN
            is FirebaseAuthInvalidCredentialsException -> ErrorType.WRONG_CREDENTIALS
            else -> when (loginType) {
                LoginType.GOOGLE -> ErrorType.GOOGLE_SIGN_IN_FAILED
                LoginType.APPLE -> ErrorType.APPLE_SIGN_IN_FAILED
                else -> ErrorType.OTHER_ERROR
            }
        }
        return GalteviaLoginException(type, email, loginType, exception)
    }
}

/** One outcome of a login flow; [error] is set for ERROR only. */
data class LoginViewState(
    val status: Status,
    val loginType: LoginType?,
    val email: String?,
    val error: GalteviaException?,
) {
    enum class Status { LOADING, SUCCESS, VERIFICATION_SENT, RESET_SENT, ERROR }

    /** What the screens tell the user of [error]. */
    fun errorMessage(context: Context): String = context.getString(
        when ((error as? GalteviaLoginException)?.errorType) {
            ErrorType.WRONG_CREDENTIALS -> R.string.error_login
            ErrorType.ACCOUNT_ALREADY_IN_USE -> R.string.error_login_account_in_use
            ErrorType.PASSWORD_TOO_SHORT -> R.string.error_weak_password
            ErrorType.USER_UNKNOWN -> R.string.error_account_unknown_description
            ErrorType.GOOGLE_SIGN_IN_FAILED -> R.string.error_login_google_signin_failed_android
            ErrorType.APPLE_SIGN_IN_FAILED -> R.string.login_apple_sign_in_failed_description_android
            else -> R.string.error_login_internal_android
        }
    )
}

/** Makes the login view model with the app's services. */
class LoginViewModelFactory(
    private val auth: FirebaseAuth,
    private val apiClient: ApiClient,
    private val userService: UserService,
    private val loginStore: PreferencesStore,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LoginViewModel(auth, apiClient, userService, loginStore) as T
}
