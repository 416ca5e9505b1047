/*
 * Builds a settings screen from XML preference resources and watches the default SharedPreferences
 * while it is resumed. setupPreferences takes its dependencies from the application component,
 * adds the base, paid-only, analytics and optional enhanced-settings resources, wires click
 * listeners and visibility, and writes default values once. onResume registers the listener and
 * resets settingsChanged. onSharedPreferenceChanged sets the flag for counted keys, and onPause
 * unregisters and then runs the settings update if the flag is set. syncingPreferences, store and
 * analyticsService must already be set by setupPreferences, because each read goes through
 * throwUninitializedProperty when it is null.
 */
package com.galtevia.settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.galtevia.app.GalteviaApplication;
import com.galtevia.units.WindDirection;

import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.ExpertModeMigration;
import unnamed.AppUtils2;
import unnamed.HintService;
import unnamed.Repository;
import unnamed.BaseActivity;
import unnamed.Subscriptions;
import unnamed.Store;
import unnamed.ScreenCategory;
import unnamed.ConsentInfoProvider;
import unnamed.ConsentManager;
import unnamed.ContentService;
import unnamed.ApplicationService;
import unnamed.CallbackHolder;
import unnamed.BasePreferenceFragment;
import unnamed.MapMenuButtons;
import unnamed.StringUtils;
import unnamed.SessionManager;
import unnamed.BooleanProvider;
import unnamed.AppComponent;
import unnamed.VisibilityRules;
import unnamed.ErrorRunnable;
import unnamed.PreferenceHierarchyListener;
import unnamed.FeatureFlags2;
import unnamed.PreferenceHelper;
import unnamed.CacheService;
import unnamed.SettingsPreferenceClickListener;
import unnamed.ExpiryTimestamp;
import unnamed.FloatingDialogRepository;
import unnamed.StringExtensions;
import unnamed.ArgumentChecks;

public final class FragmentSettings extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * This holder is cleared in onDestroy. pauseCallbacks below is cleared in onPause.
     */
    public final Subscriptions destroyCallbacks = new Subscriptions((byte) 0);
    public final Subscriptions pauseCallbacks = new Subscriptions((byte) 0);
    public AnalyticsTracker analyticsService;
    public ExpertModeMigration syncingPreferences;
    /**
     * True once a counted key has changed since the last onResume. onPause reads it.
     */
    public boolean settingsChanged;
    public Store store;
    public HintService hintService;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        destroyCallbacks.clear();
    }

    @Override
    public final void onPause() {
        // This unregisters the listener that onResume registered, so change events only reach this
        // fragment while it is resumed.
        PreferenceHelper.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(this);
        // The settings update runs only if a counted key changed during this visit. A null
        // syncingPreferences ends in an exception, not a silent skip.
        if (settingsChanged) {
            ExpertModeMigration syncing = syncingPreferences;
            if (syncing == null) {
                ArgumentChecks.throwUninitializedProperty("syncingPreferences");
                throw null;
            }
            syncing.settingsUpdater.update();
        }
        pauseCallbacks.clear();
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        // applySettingsChanges runs only when the host is a BaseActivity. Any other host skips it.
        if (baseActivity != null) baseActivity.applySettingsChanges();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        PreferenceHelper.getDefaultSharedPreferences(requireContext()).registerOnSharedPreferenceChangeListener(this);
        // The screen name is set only for a BaseActivity host. The cast below, by contrast,
        // assumes that host type without checking and throws ClassCastException for any other
        // host.
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).screenName = "Settings";
        AnalyticsTracker tracker = analyticsService;
        if (tracker == null) {
            ArgumentChecks.throwUninitializedProperty("analyticsService");
            throw null;
        }
        tracker.logScreenView(requireActivity(), "Settings", ScreenCategory.OTHER, null);
        FragmentActivity requiredActivity = requireActivity();
        requiredActivity.getClass();
        AppUtils2 appUtils = ((BaseActivity) requiredActivity).getAppUtils();
        if (appUtils != null) appUtils.onClear();
        // The flag is reset after registering, so only changes made during this visit are counted.
        settingsChanged = false;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        preferences.getClass();
        // A null key, which Android sends when the preferences file is cleared, is ignored
        // entirely.
        if (key == null) return;
        // Every key except the sync timestamp key and keys containing "debug" marks settings as
        // changed. For example, "preference_key_units" sets the flag, but "preference_key_debug_x"
        // does not.
        if (!key.equals("preference_key_sync_settings_changed_at") && !StringUtils.contains(key, "debug", false)) settingsChanged = true;
        // Any key starting with the debug-feature prefix sets these four visibility values on the
        // store to false.
        if (StringExtensions.startsWith(key, "preference_key_debug_feature", false)) {
            Store store = this.store;
            if (store == null) {
                ArgumentChecks.throwUninitializedProperty("store");
                throw null;
            }
            VisibilityRules rules = store.visibilityRules;
            MapMenuButtons featureButton = rules.featureButton;
            Boolean falseValue = Boolean.FALSE;
            featureButton.setValue(falseValue);
            MapMenuButtons observeFavoriteForecast = rules.observeFavoriteForecast;
            observeFavoriteForecast.setValue(falseValue);
            MapMenuButtons observeFavorites = rules.observeFavorites;
            observeFavorites.setValue(falseValue);
            MapMenuButtons observeFavoriteSpotId = rules.observeFavoriteSpotId;
            observeFavoriteSpotId.setValue(falseValue);
        }
        key.equals("preference_key_debug_windalerts_whitelist");
    }

    @Override
    public final void setupPreferences() {
        Application application = requireActivity().getApplication();
        application.getClass();
        AppComponent component = ((GalteviaApplication) application).appComponent;
        // If appComponent is null, none of the fields are assigned, and the store check below
        // throws.
        if (component != null) {
            this.syncingPreferences = (ExpertModeMigration) component.syncingPreferencesProvider.get();
            ApplicationService applicationService = (ApplicationService) component.applicationServiceProvider.get();
            ContentService contentService = (ContentService) component.contentServiceProvider.get();
            this.store = (Store) component.storeProvider.get();
            ExpiryTimestamp expiryTimestamp = (ExpiryTimestamp) component.expiryTimestampProvider.get();
            CacheService cacheService = (CacheService) component.cacheServiceProvider.get();
            SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
            FloatingDialogRepository floatingRepo = (FloatingDialogRepository) component.floatingDialogRepositoryProvider.get();
            this.hintService = (HintService) component.hintServiceProvider.get();
            this.analyticsService = (AnalyticsTracker) component.analyticsTrackerProvider.get();
            FeatureFlags2 featureFlags = (FeatureFlags2) component.featureFlagsProvider.get();
            Repository repository = (Repository) component.repositoryProvider.get();
        }
        // Resources are appended in call order: base entries first, then paid entries when
        // allowed, then analytics, then enhanced settings.
        addPreferencesFromResource(com.studioeleven.galtevia.R.xml.preferences);
        Store store = this.store;
        if (store == null) {
            ArgumentChecks.throwUninitializedProperty("store");
            throw null;
        }
        // The paid preferences are added only when the paid-state predicate on the store's
        // visibility rules returns true.
        if (((Boolean) ((BooleanProvider) store.visibilityRules.paidState().predicate).invoke()).booleanValue()) addPreferencesFromResource(com.studioeleven.galtevia.R.xml.preferences_paid);
        addPreferencesFromResource(com.studioeleven.galtevia.R.xml.preferences_analytics);
        Preference windWaveDirectionPreference = (ListPreference) findPreference("preference_key_windwavedirection");
        Preference showLabelsArrowsPreference = findPreference("preference_key_wind_direction_show_labels_arrows");
        if (showLabelsArrowsPreference != null) {
            ExpertModeMigration syncing = syncingPreferences;
            if (syncing == null) {
                ArgumentChecks.throwUninitializedProperty("syncingPreferences");
                throw null;
            }
            // The labels/arrows option is enabled only when the wind direction setting is anything
            // other than ARROW. The fields below are written, and the preference refreshed, only
            // when the value actually differs.
            boolean enabled = ((AppPreferences) syncing.preferences).getWindDirection() != WindDirection.ARROW;
            if (showLabelsArrowsPreference.O != enabled) {
                showLabelsArrowsPreference.O = enabled;
                showLabelsArrowsPreference.i(showLabelsArrowsPreference.v());
                showLabelsArrowsPreference.h();
            }
        }
        if (windWaveDirectionPreference != null) {
            windWaveDirectionPreference.e = new CallbackHolder(showLabelsArrowsPreference, (byte) 18);
        }
        Preference consentPreference = findPreference("preference_key_consent");
        // Click-listener variant 0 serves the consent entry. The enhanced entries below use
        // variants 1 and 2.
        if (consentPreference != null) consentPreference.f = new SettingsPreferenceClickListener(this, (byte) 0);
        if (consentPreference != null) {
            Store store1 = this.store;
            if (store1 == null) {
                ArgumentChecks.throwUninitializedProperty("store");
                throw null;
            }
            boolean consentVisible;
            // The consent entry is visible only when all of these hold: the user is not ad-free,
            // the host is a BaseActivity with a consentManager, and the consent status equals 3.
            // Every other case hides it.
            if (!((Boolean) ((BooleanProvider) store1.visibilityRules.adFreeState().predicate).invoke()).booleanValue()) {
                FragmentActivity activity = getActivity();
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                if (baseActivity != null) {
                    ConsentManager consentManager = baseActivity.consentManager;
                    consentVisible = consentManager != null && ConsentInfoProvider.getConsentInformation(consentManager.context).getConsentStatus() == 3;
                } else {
                    consentVisible = false;
                }
            } else {
                consentVisible = false;
            }
            // Visibility is updated only on a change. Removing the runnable before posting it
            // again leaves a single pending run, even if this executes several times in a row.
            if (consentPreference.V != consentVisible) {
                consentPreference.V = consentVisible;
                PreferenceHierarchyListener preferenceManager = consentPreference.f0;
                if (preferenceManager != null) {
                    Handler handler = preferenceManager.handler;
                    ErrorRunnable runnable = preferenceManager.syncRunnable;
                    handler.removeCallbacks(runnable);
                    handler.post(runnable);
                }
            }
        }
        ExpertModeMigration syncing = syncingPreferences;
        if (syncing == null) {
            ArgumentChecks.throwUninitializedProperty("syncingPreferences");
            throw null;
        }
        // The enhanced settings and their two click handlers are added only when this boolean is
        // true. It defaults to false when unset.
        if (((AppPreferences) syncing.preferences).preferences.getBoolean("preference_key_debug_enhanced_settings", false)) {
            addPreferencesFromResource(com.studioeleven.galtevia.R.xml.preferences_enhanced_settings);
            Preference preference = findPreference("preference_key_debug_clear_cache");
            if (preference != null) {
                preference.f = new SettingsPreferenceClickListener(this, (byte) 1);
            }
            Preference preference2 = findPreference("preference_key_debug_reset_onboarding");
            if (preference2 != null) {
                preference2.f = new SettingsPreferenceClickListener(this, (byte) 2);
            }
        }
        Context context = requireContext();
        String storeName = PreferenceHelper.getDefaultSharedPreferencesName(context);
        // A separate preferences file named "_has_set_default_values" holds a marker. Its flag of
        // the same name decides whether defaults have been written yet.
        SharedPreferences sharedPreferences = context.getSharedPreferences("_has_set_default_values", 0);
        // On the first run, defaults from the base preferences resource are inflated into the
        // default store, and the marker is set. Later calls skip this block. Defaults from the
        // paid, analytics and enhanced resources are not written here.
        if (!sharedPreferences.getBoolean("_has_set_default_values", false)) {
            PreferenceHelper defaultsHelper = new PreferenceHelper(context);
            defaultsHelper.sharedPreferencesName = storeName;
            defaultsHelper.sharedPreferences = null;
            defaultsHelper.inflateFromResource(context, com.studioeleven.galtevia.R.xml.preferences, null);
            sharedPreferences.edit().putBoolean("_has_set_default_values", true).apply();
        }
    }
}
