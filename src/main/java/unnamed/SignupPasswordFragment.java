/*
 * Runs the email-and-password sign-up screen. onCreateView inflates the layout, checks that every
 * required child view is present, and keeps the needed ones in a binding that exists only between
 * onCreateView and onDestroyView. onViewCreated then may pre-fill a saved email, attaches
 * validators and text watchers to both fields, gives the sign-up button a click handler holding
 * both checks, and observes the login model's results for the view's lifetime. The tracking
 * category and screen name mark this screen as user ID/password sign-up.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignupPasswordFragment extends BaseLoginFragment
{

    /**
     * Non-null only while the view exists; onViewCreated reads its fields directly, so it relies
     * on onCreateView having succeeded.
     */
    public SearchFilterSheet binding;

    public SignupPasswordFragment()
    {
    }

    @Override
    public final Credential getTrackingCategory()
    {
        return Credential.USERID_PASSWORD;
    }

    @Override
    public final String getScreenName()
    {
        return "Signup/Password";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle)
    {
        View view = inflater.inflate(com.studioeleven.galtevia.R.layout.fragment_signup_email, group, false);
        // i always holds the ID currently being looked up, so on failure the error names the first
        // view that was missing.
        int i = com.studioeleven.galtevia.R.id.button_signup_email;
        Button button = (Button)ViewBinder.findChildViewById(view, com.studioeleven.galtevia.R.id.button_signup_email);
        if (button != null)
        {
            i = com.studioeleven.galtevia.R.id.edittext_login_email;
            TextInputEditText emailText = (TextInputEditText)ViewBinder.findChildViewById(view, com.studioeleven.galtevia.R.id.edittext_login_email);
            if (emailText != null)
            {
                i = com.studioeleven.galtevia.R.id.edittext_login_password;
                TextInputEditText passwordText = (TextInputEditText)ViewBinder.findChildViewById(view, com.studioeleven.galtevia.R.id.edittext_login_password);
                if (passwordText != null)
                {
                    i = com.studioeleven.galtevia.R.id.include_login_switch;
                    View switchView = ViewBinder.findChildViewById(view, com.studioeleven.galtevia.R.id.include_login_switch);
                    if (switchView != null)
                    {
                        // The included switch layout is bound to its own holder; onViewCreated
                        // later reads its label and button.
                        MapRequest loginSwitch = MapRequest.bind(switchView);
                        i = com.studioeleven.galtevia.R.id.layout_login_email;
                        // This layout, the terms view binding and the two text views are only
                        // checked for presence and are not kept in the binding.
                        if ((ConstraintLayout)ViewBinder.findChildViewById(view, com.studioeleven.galtevia.R.id.layout_login_email) != null)
                        {
                            i = com.studioeleven.galtevia.R.id.layout_login_tos_pp;
                            View tosView = ViewBinder.findChildViewById(view, com.studioeleven.galtevia.R.id.layout_login_tos_pp);
                            if (tosView != null)
                            {
                                LoginTosBinder.bind(tosView);
                                i = com.studioeleven.galtevia.R.id.textinputlayout_login_email;
                                TextInputLayout emailLayout = (TextInputLayout)ViewBinder.findChildViewById(view, com.studioeleven.galtevia.R.id.textinputlayout_login_email);
                                if (emailLayout != null)
                                {
                                    i = com.studioeleven.galtevia.R.id.textinputlayout_login_password;
                                    TextInputLayout passwordLayout = (TextInputLayout)ViewBinder.findChildViewById(view, com.studioeleven.galtevia.R.id.textinputlayout_login_password);
                                    if (passwordLayout != null)
                                    {
                                        i = com.studioeleven.galtevia.R.id.textview_login_email;
                                        if ((TextView)ViewBinder.findChildViewById(view, com.studioeleven.galtevia.R.id.textview_login_email) != null)
                                        {
                                            i = com.studioeleven.galtevia.R.id.textview_login_password;
                                            if ((TextView)ViewBinder.findChildViewById(view, com.studioeleven.galtevia.R.id.textview_login_password) != null)
                                            {
                                                ScrollView root = (ScrollView)view;
                                                // The binding keeps, in order, the button, email
                                                // field, password field, switch holder, email layout
                                                // and password layout, which onViewCreated reads as
                                                // first through sixth.
                                                binding = new SearchFilterSheet(root, button, emailText, passwordText, loginSwitch, emailLayout, passwordLayout, (byte)6);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the missing view by its resource name and returns null instead of a view.
        ErrorReporter.nullValue("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed; a later read before the
        // next onCreateView would find null.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        // Sets up the account prompt from the switch holder's label and button.
        updateAccountPrompt((TextView)((MapRequest)binding.fourth).label, (Button)((MapRequest)binding.fourth).button);
        // Pre-fills the email only on a fresh creation with no saved state, when prefill is not
        // suppressed, the stored credential is user ID/password and an email is saved, so text
        // restored by the system is not overwritten.
        if (!getLoginModel().skipPrefill && bundle == null && getLoginPreferences().getCredential() == Credential.USERID_PASSWORD && getLoginPreferences().preferences.getString("KEY_EMAIL", null) != null)
        {
            ((TextInputEditText)binding.second).setText(getLoginPreferences().preferences.getString("KEY_EMAIL", null));
        }
        // Applies the hint workaround to both the email and password fields.
        applyMeizuHintWorkaround(new TextInputEditText[] {
            (TextInputEditText)binding.second, (TextInputEditText)binding.third
        });
        ((TextInputLayout)binding.sixth).setHelperText(getString(com.studioeleven.galtevia.R.string.error_weak_password));
        // Each field's validator is paired with its input layout and error message for the click
        // check, and the same validator instance also feeds that field's text watcher, so typing
        // and clicking share one validator per field.
        CredentialValidator passwordValidator = new CredentialValidator((byte)1);
        TextInputLayout passwordLayout = (TextInputLayout)binding.sixth;
        String weakPasswordMessage = getString(com.studioeleven.galtevia.R.string.error_weak_password);
        MultiRoleHolder passwordCheck = new MultiRoleHolder(passwordValidator, passwordLayout, weakPasswordMessage, (byte)23);
        CredentialValidator emailValidator = new CredentialValidator((byte)0);
        TextInputLayout emailLayout = (TextInputLayout)binding.fifth;
        String invalidEmailMessage = getString(com.studioeleven.galtevia.R.string.error_input_no_valid_email);
        MultiRoleHolder emailCheck = new MultiRoleHolder(emailValidator, emailLayout, invalidEmailMessage, (byte)23);
        ((TextInputEditText)binding.second).addTextChangedListener(new ValidationTextWatcher(this, emailValidator, (byte)1));
        ((TextInputLayout)binding.sixth).getHelperTextCurrentTextColor();
        ((TextInputEditText)binding.third).addTextChangedListener(new ValidationTextWatcher(this, passwordValidator, (byte)2));
        ((Button)binding.first).setOnClickListener(new ClickHandler(this, emailCheck, passwordCheck, (byte)3));
        // Results are observed through the view's lifecycle owner rather than the fragment's, so
        // observation ends with the view.
        LiveState results = getLoginModel().results;
        LifecycleHost viewLifecycleOwner = getViewLifecycleOwner();
        UnitMapper onResult = new UnitMapper(this, (byte)25);
        results.observe(viewLifecycleOwner, new ObserverWrapper2(onResult, (byte)4));
        ((TextInputEditText)binding.third).setText("");
        // setAutofillHints exists only from API 26, so older devices skip the hint.
        if (Build.VERSION.SDK_INT >= 26)
        {
            ((TextInputEditText)binding.third).setAutofillHints(new String[] {
                "newPassword"
            });
        }
        // Sets up the terms and privacy section with the sign-up button, a true flag and a single
        // holding TRUE.
        setupTosPrivacy(view, (Button)binding.first, true, ImageSingle.of(Boolean.TRUE));
    }
}
