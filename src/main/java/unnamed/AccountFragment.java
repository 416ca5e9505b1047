/*
 * Shows the signed-in account screen: onCreateView inflates the binding, onViewCreated wires a
 * progress indicator and three buttons, and onStart fills in the provider label and user text,
 * then starts a once-a-second stream. The provider comes from the Firebase user's linked
 * providers. If none is found there, it falls back to login data stored in the hosting activity's
 * preferences. The binding is the shared view state: it is set on inflation and cleared in
 * onDestroyView. updateVerificationBanner and onStart check it for null before touching views,
 * while onViewCreated requires it. updateVerificationBanner reads a per-email timestamp from the
 * same preferences to decide whether the unverified-email banner shows.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.galtevia.account.ActivityAccount;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.login2.PreferencesStore;
import injection.AppComponents;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AccountFragment extends EventEmitter {

    /**
     * Built in onViewCreated from the progress container frame and the scroll view; null before
     * that.
     */
    public ui.ProgressIndicator progressIndicator;

    /**
     * Holds the inflated views; non-null only between a successful onCreateView and onDestroyView,
     * so code outside that window must check it.
     */
    public AccountBinding binding;

    /** Signs out and knows the backend user (the delete dialog asks the backend to delete it). */
    public UserSignOut sessionService;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Resolved once per fragment creation from the app's component graph; the provider's
        // result is cast, so it must yield a UserSignOut.
        sessionService = (UserSignOut) AppComponents.fromContext(requireContext()).userSignOutProvider.get();
    }

    /** The signed-in user's email, or null. */
    public final String getUserEmail() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user != null ? user.getEmail() : null;
    }

    /**
     * Returns the id of the last linked provider that is not "firebase", else the provider saved
     * in the host's login preferences, else "", never null. Example: providers [firebase,
     * google.com] give "google.com"; a signed-out user in a host that is not ActivityAccount gives
     * "".
     */
    public final String getProviderId() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String str = null;
        String userProviderId;
        if (user != null) {
            List providers = user.getProviderData();
            // Starts past the last element so previous() walks the list from the end toward the
            // start.
            ListIterator iterator = providers.listIterator(providers.size());
            Object provider;
            // last linked provider that is not Firebase itself
            do {
                if (!iterator.hasPrevious()) {
                    provider = null;
                    break;
                }
                provider = iterator.previous();
            } while (Intrinsics.areEqual(((UserInfo) provider).getProviderId(), "firebase"));
            UserInfo providerInfo = (UserInfo) provider;
            userProviderId = providerInfo != null ? providerInfo.getProviderId() : null;
        } else {
            userProviderId = null;
        }
        if (userProviderId == null) {
            FragmentActivity activity = getActivity();
            // The stored fallback is used only when hosted by ActivityAccount; any other host
            // yields no stored provider.
            ActivityAccount account = activity instanceof ActivityAccount ? (ActivityAccount) activity : null;
            PreferencesStore loginState;
            if (account != null) {
                loginState = account.loginState;
                // A host whose loginState was never set fails here with an uninitialized-property
                // exception instead of falling through.
                if (loginState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loginState");
                    throw null;
                }
            } else {
                loginState = null;
            }
            if (loginState != null) {
                // A null LoginInfo leaves str null, so the method returns "".
                LoginInfo loginInfo = LoginInfo.of(loginState.getPreferences());
                if (loginInfo != null) {
                    str = loginInfo.provider;
                }
            }
        } else {
            str = userProviderId;
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * The banner shows only for an unverified email when no verification time for that email was
     * stored in the last two minutes; it stays hidden when the host is not ActivityAccount.
     */
    public final void updateVerificationBanner(FirebaseUser user) {
        boolean emailVerified = user.isEmailVerified();
        FragmentActivity activity = getActivity();
        ActivityAccount account = activity instanceof ActivityAccount ? (ActivityAccount) activity : null;
        PreferencesStore loginState = null;
        if (account != null) {
            loginState = account.loginState;
            if (loginState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginState");
                throw null;
            }
        }
        boolean verificationPending = true;
        if (loginState == null) {
            verificationPending = false;
        } else {
            String email = user.getEmail();
            // The key embeds the email's String.hashCode, so each address has its own timestamp; a
            // missing key or null email gives -1, making elapsed roughly the current time and
            // keeping the banner eligible.
            long j = email != null ? loginState.getPreferences().getLong(String.format(Locale.US, "KEY_LAST_VERIFICATION_%s", Arrays.copyOf(new Object[]{Integer.valueOf(email.hashCode())}, 1)), -1L) : -1L;
            // A stored time in the future makes elapsed negative, which also keeps the banner
            // eligible. Example: a time stored 30000 ms ago gives elapsed 30000, inside the
            // window, so the banner hides.
            long elapsed = System.currentTimeMillis() - j;
            // hidden within two minutes of the last stored verification time
            if (elapsed <= 120000L && elapsed >= 0L) {
                verificationPending = false;
            }
        }
        AccountBinding accountBinding = this.binding;
        // Skipped once the view is destroyed; 8 and 0 are View.GONE and View.VISIBLE.
        if (accountBinding != null) {
            ((RelativeLayout) accountBinding.verificationBanner).setVisibility((emailVerified || !verificationPending) ? 8 : 0);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            // If inflation throws, the error is logged and a null view is returned, leaving
            // binding null so later view updates are skipped.
            AccountBinding inflated = AccountBinding.inflate(layoutInflater, viewGroup);
            this.binding = inflated;
            ConstraintLayout root = (ConstraintLayout) inflated.root;
            return root;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the destroyed views being referenced; later callbacks see
        // null and skip view work.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Logs a screen view on every start, whether or not a user is signed in.
        getAnalytics().logScreenView(requireActivity(), "Account/LoggedIn", ScreenInfo.OTHER, null);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            List providers = user.getProviderData();
            ListIterator iterator = providers.listIterator(providers.size());
            Object provider;
            do {
                if (!iterator.hasPrevious()) {
                    provider = null;
                    break;
                }
                provider = iterator.previous();
            } while (Intrinsics.areEqual(((UserInfo) provider).getProviderId(), "firebase"));
            UserInfo providerInfo = (UserInfo) provider;
            String str = providerInfo != null ? providerInfo.getProviderId() : null;
            String string;
            // Google and Apple get fixed labels; any other provider id, including none, triggers a
            // user reload and is labelled as email/password.
            if (Intrinsics.areEqual(str, "google.com")) {
                string = getString(com.studioeleven.galtevia.R.string.generic_google_account);
            } else if (Intrinsics.areEqual(str, "apple.com")) {
                string = getString(com.studioeleven.galtevia.R.string.generic_apple_account);
            } else {
                // The reload completes asynchronously through the CallbackHolder; the label below
                // is set without waiting for it.
                user.reload().addOnCompleteListener(new CallbackHolder(this, (byte) 10));
                string = getString(com.studioeleven.galtevia.R.string.generic_email_password);
            }
            AccountBinding accountBinding = this.binding;
            if (accountBinding != null) {
                ((TextView) accountBinding.loggedInLabel).setText(getString(com.studioeleven.galtevia.R.string.account_logged_in_label, string));
            }
            AccountBinding accountBinding2 = this.binding;
            if (accountBinding2 != null) {
                TextView textView = (TextView) accountBinding2.userText;
                FirebaseUser profile = user;
                String displayName = profile.getDisplayName();
                String email = profile.getEmail();
                // Name and email go on two lines when both are non-empty; otherwise the name alone
                // shows, or the email, or "" when neither exists. Example: name "A" and email
                // "b@c" give "A,\nb@c".
                if (displayName != null && displayName.length() != 0 && email != null && email.length() != 0) {
                    displayName = String.format(Locale.US, "%s,\n%s", Arrays.copyOf(new Object[]{displayName, email}, 2));
                } else if (displayName == null || displayName.length() == 0) {
                    if (email == null) {
                        displayName = "";
                    } else {
                        displayName = email;
                    }
                }
                textView.setText(displayName);
            }
            CompositeDisposable disposables = this.disposables;
            // Ticks every second from time zero on the computation scheduler, maps each tick
            // through DispatchHolder, and lets only changed values reach the main-thread observer.
            Observable stream = Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation()).map(new DispatchHolder(this, (byte) 15)).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread());
            TypedAdapter onNext = new TypedAdapter(this, (byte) 10);
            LambdaObserver observer = new LambdaObserver(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            stream.subscribe(observer);
            // Adding the observer to the shared disposables ties the stream's lifetime to whatever
            // clears that container.
            disposables.add(observer);
        }
        // Runs whether or not a user is signed in.
        getBaseActivity().refresh();
        // The base activity's beta campaign service must already be set, or onStart throws.
        if (getBaseActivity().getBetaCampaignService() == null) {
            Intrinsics.throwUninitializedPropertyAccessException("betaCampaignService");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        AccountBinding accountBinding = this.binding;
        // Throws if inflation failed and binding is null.
        Objects.requireNonNull(accountBinding);
        FrameLayout progressView = (FrameLayout) ((TypedAdapter) accountBinding.progressContainer).value;
        AccountBinding accountBinding1 = this.binding;
        Objects.requireNonNull(accountBinding1);
        View[] views = {(ScrollView) accountBinding1.scrollView};
        // The indicator is given the progress frame and the scroll view.
        this.progressIndicator = new ui.ProgressIndicator(progressView, views);
        // AccountClickListener modes 0, 1 and 2 go to the primary, secondary and tertiary buttons,
        // in that order.
        AccountBinding accountBinding2 = this.binding;
        Objects.requireNonNull(accountBinding2);
        ((Button) accountBinding2.primaryButton).setOnClickListener(new AccountClickListener(this, (byte) 0));
        AccountBinding accountBinding3 = this.binding;
        Objects.requireNonNull(accountBinding3);
        ((Button) accountBinding3.secondaryButton).setOnClickListener(new AccountClickListener(this, (byte) 1));
        AccountBinding accountBinding4 = this.binding;
        Objects.requireNonNull(accountBinding4);
        ((Button) accountBinding4.tertiaryButton).setOnClickListener(new AccountClickListener(this, (byte) 2));
    }
}
