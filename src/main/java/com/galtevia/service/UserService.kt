package com.galtevia.service

import android.content.SharedPreferences
import com.galtevia.data.user.UserId
import com.galtevia.data.user.UserState
import com.galtevia.data.user.UserStateVerification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.serialization.json.Json
import java.util.Optional

/**
 * The signed-in backend user: the UserState kept in the preferences (as JSON, key
 * "user_state"), checked against the sign-in SDK's current user when read back.
 */
class UserService(private val preferences: SharedPreferences) {
    private val states: BehaviorSubject<UserState> = BehaviorSubject.createDefault(load())

    val userState: UserState
        get() = states.value!!

    /** The backend user, or null when nobody is logged in. */
    val userId: UserId?
        get() = userState.userId.takeIf { userState.isAuthenticated }

    val isLoggedIn: Boolean
        get() = userState.isAuthenticated

    fun isCurrentUserValid(): Boolean = userState.isAuthenticated

    fun observeUserId(): Observable<Optional<UserId>> =
        states.map { Optional.ofNullable(it.userId.takeIf { _ -> it.isAuthenticated }) }

    fun setUserState(state: UserState) {
        preferences.edit().putString(KEY, Json.encodeToString(UserState.Companion.serializer(), state)).apply()
        states.onNext(state)
    }

    /** Forgets the user: logged out. */
    fun reset() = setUserState(UserState.getInvalid())

    private fun load(): UserState {
        val json = preferences.getString(KEY, null) ?: return UserState.getInvalid()
        val stored = try {
            Json.decodeFromString(UserState.Companion.serializer(), json)
        } catch (e: IllegalArgumentException) {
            UserState.getInvalid()
        }
        return UserStateVerification.verifyUserState(stored) ?: UserState.getInvalid()
    }

    private companion object {
        const val KEY = "user_state"
    }
}
