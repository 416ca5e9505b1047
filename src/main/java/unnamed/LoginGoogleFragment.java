/*
 * Builds and wires the login screen for the Google path. onCreateView inflates the layout, checks
 * that each required child view exists, and keeps the pieces it needs in a ConfigurableHolder.
 * onViewCreated then reads that holder to set up the account prompt, the terms and privacy links,
 * and the login button's click listener. onDestroyView drops the holder. The screen name depends
 * on the login view model's sign-up mode.
 */
package unnamed;

import app.login2.LoginType;
import io.reactivex.rxjava3.core.Observable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.studioeleven.galtevia.R;

public final class LoginGoogleFragment extends BaseLoginFragment {
    public ConfigurableHolder binding;

    @Override
    public final LoginType getTrackingCategory() {
        return LoginType.GOOGLE;
    }

    @Override
    public final String getScreenName() {
        // Sign-up mode yields the signup screen name; otherwise the login one is used.
        return getLoginViewModel().getSignUpMode() ? "Signup/Google.com" : "Login/Google.com";
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(R.layout.fragment_login_google, viewGroup, false);
        // viewId is set to each child's ID just before that child is looked up, so when a lookup
        // fails the error message names the first missing view.
        int viewId = R.id.button_login_google;
        Button button = (Button) ViewBinder.findChildViewById(inflate, R.id.button_login_google);
        if (button != null) {
            viewId = R.id.include_login_switch;
            View loginSwitchView = ViewBinder.findChildViewById(inflate, R.id.include_login_switch);
            if (loginSwitchView != null) {
                BitmapShareCallback loginSwitch = BitmapShareCallback.bind(loginSwitchView);
                viewId = R.id.layout_login_google;
                if (((ConstraintLayout) ViewBinder.findChildViewById(inflate, R.id.layout_login_google)) != null) {
                    viewId = R.id.layout_login_tos_pp;
                    View tosView = ViewBinder.findChildViewById(inflate, R.id.layout_login_tos_pp);
                    if (tosView != null) {
                        // The terms view is bound here, but only its presence is required and the
                        // binding result is not kept.
                        LoginTosBinder.bind(tosView);
                        viewId = R.id.textview_login_google_info;
                        if (((TextView) ViewBinder.findChildViewById(inflate, R.id.textview_login_google_info)) != null) {
                            ScrollView scrollView = (ScrollView) inflate;
                            // The holder keeps the scroll view as root, the login button as
                            // primary and the bound account-switch include as secondary. The other
                            // children are only checked for presence.
                            this.binding = new ConfigurableHolder(scrollView, button, loginSwitch, (byte) 20);
                            scrollView.getClass();
                            return scrollView;
                        }
                    }
                }
            }
        }
        // Reached when any required child is missing; the message uses the resource name of the ID
        // that failed.
        ErrorReporter.nullValue("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding after the view is destroyed stops the holder from referencing views
        // of a dead hierarchy. onViewCreated relies on onCreateView having set it again.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        ConfigurableHolder configurableHolder = this.binding;
        configurableHolder.getClass();
        // The account-switch include's text view and button are handed to updateAccountPrompt.
        TextView textView = (TextView) ((BitmapShareCallback) configurableHolder.secondary).textView;
        ConfigurableHolder configurableHolder2 = this.binding;
        configurableHolder2.getClass();
        updateAccountPrompt(textView, (Button) ((BitmapShareCallback) configurableHolder2.secondary).button);
        boolean signupMode = getLoginViewModel().getSignUpMode();
        ConfigurableHolder configurableHolder3 = this.binding;
        configurableHolder3.getClass();
        // Terms and privacy setup receives the login button, the sign-up flag and a single-item
        // Observable emitting true.
        setupTosPrivacy(view, (Button) configurableHolder3.primary, signupMode, Observable.just(Boolean.TRUE));
        // The login button's clicks go to a ClickDispatcher for this fragment with tag 16.
        ConfigurableHolder configurableHolder4 = this.binding;
        configurableHolder4.getClass();
        ((Button) configurableHolder4.primary).setOnClickListener(new ClickDispatcher(this, (byte) 16));
    }
}
