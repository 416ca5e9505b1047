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

import com.google.android.material.textfield.TextInputEditText;
import com.studioeleven.galtevia.R;

import java.util.Locale;

/**
 * Base for login screens. It injects services, obtains the activity-scoped login view model,
 * tracks screen views and wires the terms acceptance gate.
 */
public abstract class BaseLoginFragment extends EventEmitter {
    public LoginViewModelFactory loginViewModelFactory;
    public LoginState loginState;
    public LoginViewModel loginViewModel;
    public final MapMarkerDisplay tosAccepted = new MapMarkerDisplay(Boolean.FALSE);
    public final DisposableBag disposables = new DisposableBag();

    /**
     * Always throws when onCreate hasn't set it.
     */
    public final LoginViewModel getLoginViewModel() {
        LoginViewModel loginViewModel = this.loginViewModel;
        if (loginViewModel != null) {
            return loginViewModel;
        }
        ArgumentChecks.throwUninitialized("loginViewModel");
        throw null;
    }

    public abstract LoginScreen getLoginScreen();

    public abstract String getScreenName();

    public final void trackScreenView() {
        // Counts a view only when the fragment is both visible and resumed, so a hidden fragment
        // that resumes isn't tracked.
        if (!isVisible() || !isResumed()) {
            return;
        }
        String screenName = getScreenName();
        getScreenTracker().trackScreen(getActivity(), screenName, ScreenCategory.OTHER, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        trackScreenView();
    }

    /**
     * Show and hide don't resume the fragment, so visibility changes must track too.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        trackScreenView();
    }

    public final LoginState getLoginState() {
        LoginState loginState = this.loginState;
        if (loginState != null) {
            return loginState;
        }
        ArgumentChecks.throwUninitialized("loginState");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent appComponent = getAppHost().appComponent;
        // Without a component these fields stay unset, and the factory check below then fails.
        if (appComponent != null) {
            this.store = (Store) appComponent.storeProvider.get();
            this.windDataSource = (WindDataSource) appComponent.windDataSourceProvider.get();
            this.repository = (Repository) appComponent.repositoryProvider.get();
            this.dataCache = (DataCache) appComponent.dataCacheProvider.get();
            this.secondaryDataCache = (DataCache) appComponent.secondaryDataCacheProvider.get();
            this.sessionService = (SessionService) appComponent.sessionServiceProvider.get();
            this.appSettings = (AppSettings) appComponent.appSettingsProvider.get();
            this.spotCacheRepository = (SpotCacheRepository) appComponent.spotCacheRepositoryProvider.get();
            appComponent.localDataSourceProvider.get();
            this.lazyAccountService = LazyProviders.lazy(appComponent.accountServiceProvider);
            this.lazyAdService = LazyProviders.lazy(appComponent.adServiceProvider);
            this.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            this.userSignOut = (UserSignOut) appComponent.userSignOutProvider.get();
            this.configService = (ConfigService) appComponent.configServiceProvider.get();
            this.notificationService = (NotificationService) appComponent.notificationServiceProvider.get();
            this.userService = (UserService) appComponent.userServiceProvider.get();
            this.syncManager = (SyncManager) appComponent.syncManagerProvider.get();
            this.secondarySyncManager = (SyncManager) appComponent.secondarySyncManagerProvider.get();
            this.lazySearchService = LazyProviders.lazy(appComponent.searchServiceProvider);
            this.hintService = (HintService) appComponent.hintServiceProvider.get();
            appComponent.apiClientProvider.get();
            this.expiryTimestamp = (ExpiryTimestamp) appComponent.expiryTimestampProvider.get();
            this.featureFlags = (FeatureFlags2) appComponent.featureFlagsProvider.get();
            this.messageService = (MessageService) appComponent.messageServiceProvider.get();
            this.userRepository = (UserRepository) appComponent.userRepositoryProvider.get();
            this.weatherWarningApi = (WeatherWarningApi) appComponent.weatherWarningApiProvider.get();
            appComponent.adsToggleProvider.get();
            appComponent.premiumToggleProvider.get();
            appComponent.betaToggleProvider.get();
            this.preferenceStore = (PreferenceStore) appComponent.preferenceStoreProvider.get();
            this.floatingDialogRepository = (FloatingDialogRepository) appComponent.floatingDialogRepositoryProvider.get();
            this.expertModeMigration = (ExpertModeMigration) appComponent.expertModeMigrationProvider.get();
            appComponent.preferenceRepositoryProvider.get();
            appComponent.mapServiceProvider.get();
            this.lazyReviewService = LazyProviders.lazy(appComponent.reviewServiceProvider);
            this.loginViewModelFactory = (LoginViewModelFactory) appComponent.loginViewModelFactoryProvider.get();
            this.loginState = (LoginState) appComponent.loginStateProvider.get();
        }
        // Scoped to the host activity, so the login fragments of one activity share one view
        // model.
        HostActivity viewModelStoreOwner = requireActivity();
        viewModelStoreOwner.getClass();
        LoginViewModelFactory factory = this.loginViewModelFactory;
        // Not injected: fail here rather than build a provider without a factory.
        if (factory == null) {
            ArgumentChecks.throwUninitialized("loginViewModelFactory");
            throw null;
        }
        ModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
        ModelExtras extras = ExtrasHelper.defaultExtrasOf(viewModelStoreOwner);
        extras.getClass();
        TaggedHolder2 viewModelProvider = new TaggedHolder2(viewModelStore, factory, extras);
        ClassReference modelClass = Reflection.kotlinClass(LoginViewModel.class);
        String canonicalName = modelClass.qualifiedName();
        if (canonicalName != null) {
            // The key matches ViewModelProvider's default key, so other lookups of LoginViewModel
            // in the same store get this instance.
            this.loginViewModel = (LoginViewModel) viewModelProvider.getOrCreateViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
            return;
        }
        // Classes without a qualified name can't be keyed.
        ErrorReporter.illegalArgument("Local and anonymous classes can not be ViewModels");
    }

    /**
     * While inProgress the prompt offers logging in; otherwise it offers creating an account.
     * Either way the button's click action is tag 15.
     */
    public final void updateAccountPrompt(TextView question, Button mainCta) {
        if (getLoginViewModel().inProgress) {
            question.setText(Base64Util.localizedText(requireContext(), R.string.already_have_an_account_question));
            mainCta.setText(Base64Util.localizedText(requireContext(), R.string.generic_log_in_now));
        } else {
            question.setText(Base64Util.localizedText(requireContext(), R.string.dont_have_an_account_question));
            mainCta.setText(Base64Util.localizedText(requireContext(), R.string.generic_create_account));
        }
        mainCta.setOnClickListener(new ClickDispatcher(this, (byte) 15));
    }

    /**
     * With enabled false, terms count as accepted and their layout is hidden (GONE). Otherwise the
     * layout is shown and the checkbox listener drives acceptance.
     */
    public final void setupTosPrivacy(View root, Button acceptAction, boolean enabled, Observable initialTosText) {
        Observable actionEnabled;

        root.getClass();
        View privacyLayout = root.findViewById(R.id.layout_login_tos_pp);
        MapMarkerDisplay tosState = this.tosAccepted;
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
            String tosHtml = root.getContext().getString(R.string.pp_tos_accept_switch_label_android);
            tosHtml.getClass();
            // Starts disabled until the combined stream below emits.
            acceptAction.setEnabled(false);
            // Flag 0 is legacy HTML mode. The label carries links, which LinkMovementMethod makes
            // clickable.
            Spanned spanned = Html.fromHtml(tosHtml, 0);
            spanned.getClass();
            tosText.setText(spanned);
            tosText.setMovementMethod(LinkMovementMethod.getInstance());
            View checkboxView = root.findViewById(R.id.checkbox_login_pp_tos);
            checkboxView.getClass();
            AppCompatCheckBox tosCheckbox = (AppCompatCheckBox) checkboxView;
            tosCheckbox.setOnCheckedChangeListener(new TosCheckedListener(this));
        }
        Observable tosSource = (Observable) tosState.source;
        ErrorMapper successOnlyMapper = ErrorMapper.SUCCESS_ONLY;
        // Button enablement follows the tos state combined with initialTosText through the
        // success-only mapper.
        actionEnabled = Observable.combineLatest(tosSource, initialTosText, successOnlyMapper);
        TaggedDispatcher2 enableActionDispatcher = new TaggedDispatcher2(acceptAction, (byte) 17);
        LambdaObserver tosSubscription = new LambdaObserver(enableActionDispatcher, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        actionEnabled.subscribe(tosSubscription);
        // Kept in the bag so it is disposed together with the fragment's other subscriptions.
        this.disposables.add(tosSubscription);
    }

    // Works around hint rendering on Meizu devices by re-applying the hint with a transparent color.
    public static void applyMeizuHintWorkaround(TextInputEditText... fields) {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        Locale locale = Locale.US;
        locale.getClass();
        // Locale.US keeps the upper-casing independent of the device locale.
        String upperCase = manufacturer.toUpperCase(locale);
        upperCase.getClass();
        if (!StringUtils.contains(upperCase, "MEIZU", false)) {
            return;
        }
        for (TextInputEditText field : fields) {
            // Colour 0 is fully transparent, and setting the hint again makes it render anew.
            field.setHintTextColor(0);
            field.setHint(field.getHint());
        }
    }
}
