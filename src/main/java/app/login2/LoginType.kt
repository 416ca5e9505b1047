package app.login2

/** The ways to sign in, one login tab each; the last one used is kept under KEY_LOGIN_TYPE. */
enum class LoginType {
    USERID_PASSWORD,
    GOOGLE,
    APPLE,
}
