package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a field's validity of the decompiled email login page up to date as it is typed: kind 0
 * the email (emailValid), kind 1 the password (passwordValid); valid means not empty.
 */
public final class LoginTextWatcher implements TextWatcher {
    public final LoginEmailFragment fragment;
    public final ValueMapper validator;
    public final byte kind;

    public LoginTextWatcher(LoginEmailFragment fragment, ValueMapper validator, byte kind) {
        this.fragment = fragment;
        this.validator = validator;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        MapMarkerDisplay state = kind == 0 ? fragment.emailValid : fragment.passwordValid;
        state.setValue(Boolean.valueOf(validator.isNotEmpty(text)));
    }
}
