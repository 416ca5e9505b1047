/*
 * Shared base for login screens. onCreate takes a view-model factory and a preferences store from
 * the app component and builds a LoginViewModel scoped to the hosting activity, so every screen in
 * that activity shares one view model. Subclasses supply a screen name and tracking category, and
 * onResume and onHiddenChanged both log a screen view, but only while the fragment is visible and
 * resumed. setupTosPrivacy joins the tosAccepted stream with a second boolean stream to enable an
 * accept button, and keeps that subscription in disposables. updateAccountPrompt switches the
 * prompt and button text by sign-up mode.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.login2.LoginType;
import app.login2.LoginViewModel;
import app.login2.LoginViewModelFactory;
import app.login2.PreferencesStore;
import injection.AppComponents;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.google.android.material.textfield.TextInputEditText;
import com.studioeleven.galtevia.R;

import java.util.Locale;

public abstract class BaseLoginFragment extends EventEmitter {
    public LoginViewModelFactory loginViewModelFactory;
    public PreferencesStore loginState;
    public LoginViewModel loginViewModel;
    /**
     * Starts as false, so the combined stream in setupTosPrivacy keeps the accept button off until
     * a true value arrives.
     */
    public final MapMarkerDisplay tosAccepted = new MapMarkerDisplay(Boolean.FALSE);
    /**
     * Collects the button-enabling subscription created in setupTosPrivacy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Fails instead of returning null when called before onCreate has assigned the view model.
     */
    public final LoginViewModel getLoginViewModel() {
        LoginViewModel loginViewModel = this.loginViewModel;
        if (loginViewModel != null) {
            return loginViewModel;
        }
        ArgumentChecks.throwUninitialized("loginViewModel");
        throw null;
    }

    public abstract LoginType getTrackingCategory();

    public abstract String getScreenName();

    /**
     * Both lifecycle hooks call this. The check stops a log for a fragment that resumes while
     * hidden, or that is un-hidden while paused.
     */
    public final void trackScreenView() {
        if (!isVisible() || !isResumed()) {
            return;
        }
        String screenName = getScreenName();
        getAnalytics().logScreenView(getActivity(), screenName, ScreenInfo.OTHER, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        trackScreenView();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        trackScreenView();
    }

    /**
     * Fails instead of returning null when called before onCreate has assigned the store.
     */
    public final PreferencesStore getLoginState() {
        PreferencesStore loginState = this.loginState;
        if (loginState != null) {
            return loginState;
        }
        ArgumentChecks.throwUninitialized("loginState");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the component lookup returns null, the factory stays unset and the check below fails
        // before any view model is built.
        AppComponent appComponent = AppComponents.fromContext(requireContext());
        if (appComponent != null) {
            this.loginViewModelFactory = appComponent.loginViewModelFactoryProvider.get();
            this.loginState = appComponent.loginStoreProvider.get();
        }
        FragmentActivity viewModelStoreOwner = requireActivity();
        LoginViewModelFactory factory = this.loginViewModelFactory;
        if (factory == null) {
            ArgumentChecks.throwUninitialized("loginViewModelFactory");
            throw null;
        }
        // Scoping to requireActivity() rather than the fragment makes every fragment in the same
        // activity receive the same LoginViewModel instance.
        this.loginViewModel = new ViewModelProvider(viewModelStoreOwner, factory).get(LoginViewModel.class);
    }

    public final void updateAccountPrompt(TextView question, Button mainCta) {
        // In sign-up mode the prompt offers logging in instead, and otherwise it offers account
        // creation. The click handler is set in both branches.
        if (getLoginViewModel().getSignUpMode()) {
            question.setText(requireContext().getString(R.string.already_have_an_account_question));
            mainCta.setText(requireContext().getString(R.string.generic_log_in_now));
        } else {
            question.setText(requireContext().getString(R.string.dont_have_an_account_question));
            mainCta.setText(requireContext().getString(R.string.generic_create_account));
        }
        mainCta.setOnClickListener(new ClickDispatcher(this, (byte) 15));
    }

    public final void setupTosPrivacy(View root, Button acceptAction, boolean enabled, Observable initialTosText) {
        Observable actionEnabled;

        root.getClass();
        View privacyLayout = root.findViewById(R.id.layout_login_tos_pp);
        MapMarkerDisplay tosState = this.tosAccepted;
        // With the terms section disabled, tosAccepted is forced to true, so the button depends
        // only on initialTosText.
        if (!enabled) {
            tosState.onNext(true);
            if (privacyLayout != null) {
                privacyLayout.setVisibility(8);
            }
        } else {
            if (privacyLayout != null) {
                privacyLayout.setVisibility(0);
            }
            View tosTextView = root.findViewById(R.id.textview_login_pp_tos);
            tosTextView.getClass();
            TextView tosText = (TextView) tosTextView;
            // The label is HTML. Html.fromHtml with flags 0 together with LinkMovementMethod makes
            // its links tappable.
            String tosHtml = root.getContext().getString(R.string.pp_tos_accept_switch_label_android);
            tosHtml.getClass();
            // The button starts disabled until the combined stream below emits true.
            acceptAction.setEnabled(false);
            Spanned spanned = Html.fromHtml(tosHtml, 0);
            spanned.getClass();
            tosText.setText(spanned);
            tosText.setMovementMethod(LinkMovementMethod.getInstance());
            View checkboxView = root.findViewById(R.id.checkbox_login_pp_tos);
            checkboxView.getClass();
            AppCompatCheckBox tosCheckbox = (AppCompatCheckBox) checkboxView;
            tosCheckbox.setOnCheckedChangeListener(new TosCheckedListener(this));
        }
        // Subscribes to the raw stream behind tosAccepted, so values pushed through it, such as
        // the onNext(true) above, reach combineLatest.
        Observable tosSource = (Observable) tosState.source;
        io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> successOnlyMapper = (accepted, valid) -> (Boolean) accepted && (Boolean) valid;
        // combineLatest emits only after both streams have produced a value, then again on each
        // change. For example, accepted true with valid false gives false, and both true gives
        // true.
        actionEnabled = Observable.combineLatest(tosSource, initialTosText, successOnlyMapper);
        TaggedDispatcher2 enableActionDispatcher = new TaggedDispatcher2(acceptAction, (byte) 17);
        // Each combined boolean goes to the dispatcher bound to acceptAction.
        LambdaObserver tosSubscription = new LambdaObserver(enableActionDispatcher, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        actionEnabled.subscribe(tosSubscription);
        this.disposables.add(tosSubscription);
    }

    // Works around hint rendering on Meizu devices by re-applying the hint with a transparent color.
    public static void applyMeizuHintWorkaround(TextInputEditText... fields) {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        Locale locale = Locale.US;
        locale.getClass();
        String upperCase = manufacturer.toUpperCase(locale);
        upperCase.getClass();
        // Upper-casing with Locale.US makes the substring match case-insensitive without
        // locale-specific case rules.
        if (!kotlin.text.StringsKt.contains(upperCase, "MEIZU", false)) {
            return;
        }
        for (TextInputEditText field : fields) {
            field.setHintTextColor(0);
            field.setHint(field.getHint());
        }
    }
}
