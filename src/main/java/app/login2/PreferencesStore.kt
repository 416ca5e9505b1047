package app.login2

import android.content.Context
import android.content.SharedPreferences

/**
 * What the login screens remember between visits: the last login type (KEY_LOGIN_TYPE) and the
 * email last used (KEY_EMAIL).
 */
class PreferencesStore(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE)

    /** The login type last used (KEY_LOGIN_TYPE), or null. */
    fun getCredential(): LoginType? =
        preferences.getString("KEY_LOGIN_TYPE", null)?.let { name -> LoginType.values().firstOrNull { it.name == name } }

    fun remember(loginType: LoginType, email: String?) {
        preferences.edit()
            .putString("KEY_LOGIN_TYPE", loginType.name)
            .putString("KEY_EMAIL", email)
            .apply()
    }
}
