package com.galtevia.data.user

import com.google.firebase.auth.FirebaseAuth
import timber.log.Timber

object UserStateVerification {
    /**
     * Null when no user is signed in or FirebaseAuth throws IllegalStateException.
     */
    private val firebaseUserId: String?
        get() = try {
            FirebaseAuth.getInstance().currentUser?.uid
        } catch (e: IllegalStateException) {
            Timber.e(e)
            null
        }

    /**
     * Marks the user state as not valid if its Firebase uid does not match the signed-in FirebaseAuth user.
     */
    fun verifyUserState(userState: UserState?): UserState? {
        if (userState == null) return null

        // Only a valid, logged-in state can be downgraded; any other state is returned unchanged.
        return if (userState.isAuthenticated && userState.userId.firebaseUid != firebaseUserId) {
            UserState(userState.userId, false, userState.isAnonymous)
        } else userState
    }
}
