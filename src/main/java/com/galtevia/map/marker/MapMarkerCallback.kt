package com.galtevia.map.marker

import app.login2.LoginViewState
import com.galtevia.login.ActivityLogin

/**
 * Callbacks of several screens, told apart by kind: 3 takes the login screen's state: busy while
 * loading, and the screen closed once logged in (the tabs tell of errors).
 */
class MapMarkerCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                val activity = target as ActivityLogin
                val state = value as LoginViewState
                activity.setLoadingState(state.status == LoginViewState.Status.LOADING)
                when (state.status) {
                    LoginViewState.Status.SUCCESS -> {
                        activity.trackLoginMethod()
                        activity.setResult(android.app.Activity.RESULT_OK)
                        activity.finish()
                    }
                    LoginViewState.Status.VERIFICATION_SENT -> activity.trackLoginMethod()
                    else -> {}
                }
            }
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
