/*
 * Email-and-password login screen. onCreateView inflates the layout and looks up each required
 * view in turn; if all are found it stores them in a binding, otherwise it reports the first
 * missing view's resource name and returns null. onViewCreated then wires the views: it may
 * prefill a saved email, keeps emailValid and passwordValid current through text watchers, hooks
 * both buttons, observes the login view model's state and hands a combined validity stream to
 * setupTosPrivacy. onDestroyView clears the binding, so binding is usable only between those two
 * callbacks.
 */
package unnamed;

import app.login2.LoginType;
import io.reactivex.rxjava3.core.Observable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginEmailFragment extends BaseLoginFragment {
    /**
     * Views found in onCreateView, null before it succeeds and after onDestroyView; first is the
     * login button, second the email edit, third the password edit, fourth the switch binding,
     * fifth the password-forgotten binding, sixth the password input layout.
     */
    public SearchFilterSheet binding;
    /**
     * Whether the email field has text, as judged by its watcher; it starts false and its stream
     * feeds the combined check in onViewCreated.
     */
    public final MapMarkerDisplay emailValid = new MapMarkerDisplay(Boolean.FALSE);
    public final MapMarkerDisplay passwordValid = new MapMarkerDisplay(Boolean.FALSE);

    @Override
    public final LoginType getTrackingCategory() {
        return LoginType.USERID_PASSWORD;
    }

    public static String trimmedText(final TextInputEditText textInputEditText) {
        if (textInputEditText.getText() != null) {
            return kotlin.text.StringsKt.trim((CharSequence) String.valueOf(textInputEditText.getText())).toString();
        } else {
            return "";
        }
    }

    @Override
    public final String getScreenName() {
        return "Login/Password";
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding views after the view is gone;
        // nothing may touch binding until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(com.studioeleven.galtevia.R.layout.fragment_login_email, container, false);
        // missingId is moved to each ID just before its lookup, so the shared failure path at the
        // end names whichever lookup failed first.
        int missingId = com.studioeleven.galtevia.R.id.button_login_email;
        final Button button = (Button) ViewBinder.findView(root, com.studioeleven.galtevia.R.id.button_login_email);
        if (button != null) {
            missingId = com.studioeleven.galtevia.R.id.edittext_login_email;
            final TextInputEditText emailEdit = (TextInputEditText) ViewBinder.findView(root, com.studioeleven.galtevia.R.id.edittext_login_email);
            if (emailEdit != null) {
                missingId = com.studioeleven.galtevia.R.id.edittext_login_password;
                final TextInputEditText passwordEdit = (TextInputEditText) ViewBinder.findView(root, com.studioeleven.galtevia.R.id.edittext_login_password);
                if (passwordEdit != null) {
                    missingId = com.studioeleven.galtevia.R.id.include_login_switch;
                    final View loginSwitch = ViewBinder.findView(root, com.studioeleven.galtevia.R.id.include_login_switch);
                    if (loginSwitch != null) {
                        final BitmapShareCallback loginSwitchBinding = BitmapShareCallback.bind(loginSwitch);
                        missingId = com.studioeleven.galtevia.R.id.include_password_forgotten;
                        final View passwordForgotten = ViewBinder.findView(root, com.studioeleven.galtevia.R.id.include_password_forgotten);
                        if (passwordForgotten != null) {
                            // Looked up inside the include, not the root; its failure is reported
                            // here because missingId still names the include rather than this
                            // button.
                            Button troubleButton = (Button) ViewBinder.findView(passwordForgotten, com.studioeleven.galtevia.R.id.button_login_trouble_signing_in);
                            if (troubleButton != null) {
                                RelativeLayout include = (RelativeLayout) passwordForgotten;
                                DispatchHolder passwordForgottenBinding = new DispatchHolder(troubleButton, (byte) 21);
                                missingId = com.studioeleven.galtevia.R.id.layout_login_email;
                                // Each of these views must exist for creation to succeed, even
                                // those the binding below does not take.
                                final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findView(root, com.studioeleven.galtevia.R.id.layout_login_email);
                                if (constraintLayout != null) {
                                    missingId = com.studioeleven.galtevia.R.id.textinputlayout_login_email;
                                    final TextInputLayout emailInputLayout = (TextInputLayout) ViewBinder.findView(root, com.studioeleven.galtevia.R.id.textinputlayout_login_email);
                                    if (emailInputLayout != null) {
                                        missingId = com.studioeleven.galtevia.R.id.textinputlayout_login_password;
                                        final TextInputLayout passwordInputLayout = (TextInputLayout) ViewBinder.findView(root, com.studioeleven.galtevia.R.id.textinputlayout_login_password);
                                        if (passwordInputLayout != null) {
                                            missingId = com.studioeleven.galtevia.R.id.textview_login_email;
                                            final TextView emailLabel = (TextView) ViewBinder.findView(root, com.studioeleven.galtevia.R.id.textview_login_email);
                                            if (emailLabel != null) {
                                                missingId = com.studioeleven.galtevia.R.id.textview_login_password;
                                                final TextView passwordLabel = (TextView) ViewBinder.findView(root, com.studioeleven.galtevia.R.id.textview_login_password);
                                                if (passwordLabel != null) {
                                                    // The root is cast to ScrollView, so the layout's
                                                    // root element must be one.
                                                    this.binding = new SearchFilterSheet((ScrollView) root, button, emailEdit, passwordEdit, loginSwitchBinding, passwordForgottenBinding, passwordInputLayout, (byte) 4);
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else {
                                ErrorReporter.nullValue("Missing required view with ID: ".concat(passwordForgotten.getResources().getResourceName(com.studioeleven.galtevia.R.id.button_login_trouble_signing_in)));
                                return null;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup other than the trouble button fails; for example, a missing
        // password edit reports edittext_login_password's resource name, and returning null leaves
        // binding null.
        ErrorReporter.nullValue("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Passes in the switch include's label and button; binding must already be set, so this
        // relies on onCreateView having succeeded.
        this.updateAccountPrompt((TextView) ((BitmapShareCallback) this.binding.fourth).label, (Button) ((BitmapShareCallback) this.binding.fourth).button);
        // Prefills the email only on a fresh creation, so restored text wins, and only when the
        // stored credential type is user-id and password and a KEY_EMAIL value exists.
        if (savedInstanceState == null && this.getLoginState().getCredential() == LoginType.USERID_PASSWORD && this.getLoginState().getPreferences().getString("KEY_EMAIL", null) != null) {
            ((TextInputEditText) this.binding.second).setText(this.getLoginState().getPreferences().getString("KEY_EMAIL", null));
        }
        applyMeizuHintWorkaround(new TextInputEditText[] { (TextInputEditText) this.binding.second, (TextInputEditText) this.binding.third });
        ((TextInputLayout) this.binding.sixth).setHelperText(null);
        // Each field gets its own checker, which is used both for the initial value and by that
        // field's watcher.
        final ValueMapper passwordCheck = new ValueMapper((byte) 24);
        final ValueMapper emailCheck = new ValueMapper((byte) 24);
        ((Button) this.binding.first).setOnClickListener(new LoginClickListener(this, (byte) 0));
        final CharSequence emailText = ((TextInputEditText) this.binding.second).getText();
        // Seeds validity from the text already present, such as a prefilled email, before the
        // watcher is attached; null text counts as empty.
        this.emailValid.setValue(emailCheck.isNotEmpty(emailText == null ? "" : emailText));
        ((TextInputEditText) this.binding.second).addTextChangedListener(new LoginTextWatcher(this, emailCheck, (byte) 0));
        final CharSequence passwordText = ((TextInputEditText) this.binding.third).getText();
        this.passwordValid.setValue(passwordCheck.isNotEmpty(passwordText == null ? "" : passwordText));
        ((TextInputEditText) this.binding.third).addTextChangedListener(new LoginTextWatcher(this, passwordCheck, (byte) 1));
        ((Button) ((DispatchHolder) this.binding.fifth).target).setOnClickListener(new LoginClickListener(this, (byte) 1));
        // Tied to the view's lifecycle owner rather than the fragment's, so the observer follows
        // the view's lifetime.
        this.getLoginViewModel().getState().observe(this.getViewLifecycleOwner(), new ObserverWrapper2(new DispatchLambda(this, (byte) 23), (byte) 2));
        ((TextInputEditText) this.binding.third).setText("");
        // Autofill hints exist only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= 26) {
            ((TextInputEditText) this.binding.third).setAutofillHints("password");
        }
        // Merges the latest value of each validity stream into one that is true only when both are
        // true, so email true and password false gives false; combineLatest emits only after each
        // stream has produced a value.
        this.setupTosPrivacy(view, (Button) this.binding.first, false, Observable.combineLatest(this.emailValid.stream, this.passwordValid.stream, (emailOk, passwordOk) -> (Boolean) emailOk && (Boolean) passwordOk));
    }
}
