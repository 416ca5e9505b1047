/*
 * Builds the app's settings screen from preference XML, first taking its collaborators from the
 * application's component, then adding pro, consent and debug entries based on authorization,
 * consent status and a stored debug flag. The lateinit fields must be assigned in
 * onCreatePreferences before anything reads them. Between onResume and onPause the fragment
 * listens to the default preferences file and records whether a counted setting changed; onPause
 * then syncs settings only if one did. Base defaults are written once into that same file, guarded
 * by a flag kept in a separate file.
 */
package com.galtevia.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager

import app.base.GalteviaBaseActivity

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

import com.galtevia.R
import com.galtevia.app.GalteviaApplication
import com.galtevia.service.AppFeature
import com.galtevia.service.DefaultPaymentAuthorizationService
import com.galtevia.units.WindDirection

import io.reactivex.rxjava3.disposables.CompositeDisposable

import settings.AppSettings

import unnamed.AnalyticsTracker
import unnamed.AppPreferences
import unnamed.ExpertModeMigration
import unnamed.HintService
import unnamed.PreferenceNames
import unnamed.ScreenInfo

class FragmentSettings : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Disposed in onDestroy; once disposed, RxJava disposes anything later added to it at once.
     */
    private val destroyDisposables = CompositeDisposable()
    /**
     * Disposed in every onPause.
     */
    private val pauseDisposables = CompositeDisposable()

    /**
     * Set by onSharedPreferenceChanged, cleared in onResume and read in onPause to decide whether
     * to sync.
     */
    private var settingsChanged = false

    lateinit var syncingPreferences: ExpertModeMigration

    lateinit var trackingService: okhttp3.Cache

    lateinit var authorizationService: DefaultPaymentAuthorizationService

    lateinit var userService: AppSettings

    lateinit var searchService: AppPreferences

    lateinit var favoriteService: HintService

    lateinit var analyticsService: AnalyticsTracker

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val injector = (requireActivity().getApplication() as GalteviaApplication).component
        // The fields are assigned only when the component is non-null, yet every later step reads
        // them, so they must be set here.
        if (injector != null) {
            syncingPreferences = injector.syncingPreferencesProvider.get()
            trackingService = injector.httpCacheProvider.get()
            injector.remoteConfigServiceProvider.get()
            authorizationService = injector.paymentAuthorizationServiceProvider.get()
            injector.serverClockProvider.get()
            injector.apiClient.get()
            injector.userStateServiceProvider.get()
            userService = injector.appSettingsProvider.get()
            searchService = injector.preferencesProvider.get() as AppPreferences
            favoriteService = injector.hintServiceProvider.get()
            analyticsService = injector.analyticsServiceProvider.get()
            injector.favoriteServiceProvider.get()
        }

        // Resource order sets screen order: base entries, then pro entries when PRO_FEATURES is
        // authorized, then units.
        addPreferencesFromResource(R.xml.preferences)
        if (authorizationService.isAuthorized(AppFeature.PRO_FEATURES)) {
            addPreferencesFromResource(R.xml.preferences_pro)
        }
        addPreferencesFromResource(R.xml.preferences_units)

        val windDirection = findPreference<ListPreference>("preference_key_windwavedirection")
        val windDirectionShowLabelsArrows: Preference? = findPreference("preference_key_wind_direction_show_labels_arrows")
        // The labels-and-arrows option is enabled only when the stored wind direction mode is not
        // ARROW.
        windDirectionShowLabelsArrows?.setEnabled((syncingPreferences.preferences as AppPreferences).getWindDirection() != WindDirection.ARROW)
        // Keeps that option in step while the list is edited; the new value is a string compared
        // with the enum's name, and returning true lets the list store it.
        windDirection?.setOnPreferenceChangeListener { _, newValue ->
            windDirectionShowLabelsArrows?.setEnabled(newValue != WindDirection.ARROW.toString())
            true
        }

        val gdprConsent: Preference? = findPreference("preference_key_consent")
        // Opens the consent library's privacy options form; the completion callback ignores its
        // result.
        gdprConsent?.setOnPreferenceClickListener {
            UserMessagingPlatform.showPrivacyOptionsForm(requireActivity()) { }
            true
        }
        if (gdprConsent != null) {
            // Shown only when the user lacks AD_FREE, the host is a GalteviaBaseActivity and the
            // consent library reports privacy options as REQUIRED; the == true turns a null from
            // the safe call into false.
            val needConsent = !authorizationService.isAuthorized(AppFeature.AD_FREE) &&
                    (getActivity() as? GalteviaBaseActivity)?.let { consentHelper ->
                        UserMessagingPlatform.getConsentInformation(consentHelper)
                            .privacyOptionsRequirementStatus ==
                                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                    } == true
            gdprConsent.setVisible(needConsent)
        }

        // Debug entries and their click handlers exist only when this stored flag is true; it
        // defaults to false.
        if ((syncingPreferences.preferences as AppPreferences).preferences.getBoolean("preference_key_debug_enhanced_settings", false)) {
            addPreferencesFromResource(R.xml.preferences_debug)

            findPreference<Preference>("preference_key_debug_reset_announcements")
                ?.setOnPreferenceClickListener {
                    // One tap clears announcement and hint state across three services.
                    userService.reset()
                    searchService.clearAnnouncementState()
                    favoriteService.reset()
                    true
                }

            findPreference<Preference>("preference_key_debug_clear_cache")
                ?.setOnPreferenceClickListener {
                    // evictAll deletes every entry in the HTTP response cache.
                    trackingService.evictAll()
                    true
                }

            findPreference<Preference>("preference_key_debug_reset_onboarding")
                ?.setOnPreferenceClickListener {
                    syncingPreferences.resetOnboarding()
                    true
                }
        }

        // Runs after all resources are added, but writes defaults only the first time.
        initializePreferenceValues(requireContext())
    }

    /*
     * This is a manual version of PreferenceManager.setDefaultValues
     */
    private fun initializePreferenceValues(context: Context) {
        // Defaults go into the default preferences file, while the done flag lives in its own file
        // named after the flag key.
        val defaultValuesKey = PreferenceNames.defaultName(context)
        val defaultValues = context.getSharedPreferences(
            "_has_set_default_values",
            Context.MODE_PRIVATE
        )
        // The flag is written only after inflation returns, so a failure leaves it unset and the
        // next call retries; only R.xml.preferences is inflated, so pro, units and debug defaults
        // are not written here.
        if (defaultValues.getBoolean("_has_set_default_values", false) == false) {
            val preferenceManager = PreferenceManager(context)
            preferenceManager.setSharedPreferencesName(defaultValuesKey)
            preferenceManager.inflateFromResource(context, R.xml.preferences, null)
            defaultValues.edit().putBoolean("_has_set_default_values", true).apply()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyDisposables.dispose()
    }

    override fun onPause() {
        // Unregisters from the same file name that onResume registers on, so no change is heard
        // while paused.
        requireContext()
            .getSharedPreferences(
                PreferenceNames.defaultName(requireContext()),
                Context.MODE_PRIVATE
            )
            .unregisterOnSharedPreferenceChangeListener(this)

        // Syncs only if a counted setting changed since the last onResume.
        if (settingsChanged) {
            syncingPreferences.settingsUpdater.sync()
        }

        pauseDisposables.dispose()

        getActivity()?.let { activity ->
            if (activity is GalteviaBaseActivity) {
                // Emits true to the host activity's widgetsAvailable subject.
                activity.widgetsAvailable.onNext(true)
            }
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        requireContext()
            .getSharedPreferences(
                PreferenceNames.defaultName(requireContext()),
                Context.MODE_PRIVATE
            )
            .registerOnSharedPreferenceChangeListener(this)

        getActivity()?.let { activity ->
            if (activity is GalteviaBaseActivity) {
                activity.screenName = "Settings"
            }
        }
        // Logs the screen view on every resume, not only on creation.
        analyticsService.logScreenView(this, "Settings", ScreenInfo.OTHER, null)


        // Reset so each resume-to-pause span decides separately whether to sync.
        settingsChanged = false
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key, which Android sends when the file is cleared, is ignored.
        if (key == null) return

        // Example: a change to preference_key_sync_settings_changed_at, or to any key containing
        // debug, leaves the flag as it was; any other key sets it.
        if (key != "preference_key_sync_settings_changed_at" && !key.contains("debug")) {
            settingsChanged = true
        }

        if (key.startsWith("preference_key_debug_feature")) {
            // fails if the authorization service was not injected
            authorizationService
        }
        if (key == "preference_key_debug_windalerts_whitelist") {
        }
    }
}
