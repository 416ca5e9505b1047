package unnamed;

import com.galtevia.login.ActivityLogin;

/**
 * The "yes please" answer of the login error dialogs: kind 0 (an account for the email already
 * exists) switches the login page to logging in, kind 1 (no account for the email yet) to signing
 * up; the user then sends the form again.
 */
public final class LoginActionListener implements Runnable {
    public final ActivityLogin login;
    public final byte kind;

    public LoginActionListener(ActivityLogin login, byte kind) {
        this.login = login;
        this.kind = kind;
    }

    @Override
    public void run() {
        login.loginViewModel.setSignUpMode(kind == 1);
    }
}
