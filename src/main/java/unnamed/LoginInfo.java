package unnamed;

import android.content.SharedPreferences;

import app.login2.LoginType;
import com.galtevia.data.user.UserInformation;

/**
 * What a login attempt (or the last one, as the login store keeps it) tells about the account: the
 * email, the login type, the backend user the account replaced (when a purchase moved to it) and
 * the purchase flow's account type. {@link #provider} is the sign-in provider id of the login type
 * ("password", "google.com", "apple.com"), null without one.
 */
public final class LoginInfo {
    public final String email;
    public final LoginType loginType;
    public final UserInformation previousUser;
    /** The account type of the purchase flow that asked for the login (its AccountType), or null. */
    public final Object accountType;
    public final String provider;

    public LoginInfo(String email, LoginType loginType, UserInformation previousUser, Object accountType) {
        this.email = email;
        this.loginType = loginType;
        this.previousUser = previousUser;
        this.accountType = accountType;
        this.provider = providerId(loginType);
    }

    /**
     * The last login the login store keeps (KEY_LOGIN_TYPE and KEY_EMAIL), or null when it keeps
     * no login type (nobody logged in on this device yet, or an unknown stored name).
     */
    public static LoginInfo of(SharedPreferences preferences) {
        String name = preferences.getString("KEY_LOGIN_TYPE", null);
        if (name == null) {
            return null;
        }
        LoginType type;
        try {
            type = LoginType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return new LoginInfo(preferences.getString("KEY_EMAIL", null), type, null, null);
    }

    public static String providerId(LoginType loginType) {
        if (loginType == null) {
            return null;
        }
        switch (loginType) {
            case GOOGLE:
                return "google.com";
            case APPLE:
                return "apple.com";
            default:
                return "password";
        }
    }
}
