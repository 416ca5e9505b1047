package unnamed;

import android.content.Intent;
import android.view.View;

import com.galtevia.login.ActivityResetPassword;
import com.google.android.material.textfield.TextInputEditText;

import app.login2.LoginViewModel;

/**
 * The buttons of the decompiled email login page: kind 0 logs in with the email and password (or
 * makes the account in sign-up mode), kind 1 ("trouble signing in") opens the password reset with
 * the email typed so far.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginEmailFragment fragment;
    public final byte kind;

    public LoginClickListener(LoginEmailFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SearchFilterSheet binding = fragment.binding;
        if (binding == null) {
            return;
        }
        String email = LoginEmailFragment.trimmedText((TextInputEditText) binding.second);
        if (kind == 0) {
            TextInputEditText passwordField = (TextInputEditText) binding.third;
            String password = passwordField.getText() != null ? passwordField.getText().toString() : "";
            LoginViewModel viewModel = fragment.getLoginViewModel();
            if (viewModel.getSignUpMode()) {
                viewModel.createAccount(email, password);
            } else {
                viewModel.signInWithEmail(email, password);
            }
        } else {
            fragment.startActivity(new Intent(fragment.requireContext(), ActivityResetPassword.class)
                    .putExtra("com.galtevia.value", email));
        }
    }
}
