package unnamed;

import app.login2.LoginType;
import app.login2.LoginViewModel;
import app.login2.LoginViewState;
import com.galtevia.api.exception.GalteviaLoginException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

/**
 * Ends a Google sign-in whose account does not fit the login page's mode, on the main thread:
 * kind 0, a new account while logging in, ends as USER_UNKNOWN (the page offers to sign up);
 * kind 1, an existing account while signing up, ends as ACCOUNT_ALREADY_IN_USE (the page offers
 * to log in). The error carries the account's email.
 */
public final class LoginResultAction implements Runnable {
    public final LoginViewModel viewModel;
    public final Task task;
    public final byte kind;

    public LoginResultAction(LoginViewModel viewModel, Task task, byte kind) {
        this.viewModel = viewModel;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        AuthResult result = (AuthResult) task.getResult();
        FirebaseUser user = result != null ? result.getUser() : null;
        String email = user != null ? user.getEmail() : null;
        GalteviaLoginException.ErrorType type = kind == 0
                ? GalteviaLoginException.ErrorType.USER_UNKNOWN
                : GalteviaLoginException.ErrorType.ACCOUNT_ALREADY_IN_USE;
        viewModel.finish(new LoginViewState(LoginViewState.Status.ERROR, LoginType.GOOGLE, email,
                new GalteviaLoginException(type, email, LoginType.GOOGLE, null)));
    }
}
