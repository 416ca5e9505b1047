/*
 * Reacts to each destination change in the main activity. It counts a screen view, then, depending
 * on the destination, shows or preloads full-screen interstitial ads behind consent, ad-free and
 * frequency-cap checks, pauses or resumes the banner, logs analytics and toggles spot mode.
 * Session flags link the branches: opening a spot sets spotVisited, which gates the favorites
 * logic. Interstitials preloaded on the explore and spot destinations are the ones shown later on
 * favorites, and each show writes a timestamp that the next preload reads for its frequency cap.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.studioeleven.galtevia.R;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.BannerSettings;
import com.galtevia.data.Spot;
import com.galtevia.main.ActivityMain;

import java.util.Date;

public final class NavigationItemListener implements DestinationListener {
    public final ActivityMain activity;

    public NavigationItemListener(ActivityMain activityMain) {
        this.activity = activityMain;
    }

    @Override // unnamed.DestinationListener
    public final void onNavigationItemSelected(NavigationController navigationController, NavigationDestination destination, Bundle bundle) {
        int i = ActivityMain.STATIC_INIT;
        // getClass() is called only to fail fast with a NullPointerException on a null
        // destination.
        destination.getClass();
        final ActivityMain activityMain = this.activity;
        ScreenViewsCountService screenViewsCountService = activityMain.screenViewsCountService;
        // The service must be injected before any navigation happens; a screen view is registered
        // for every destination.
        if (screenViewsCountService == null) {
            ArgumentChecks.throwUninitialized("screenViewsCountService");
            throw null;
        }
        screenViewsCountService.registerScreenView();
        if (destination.info.id == R.id.menuitem_favorites) {
            boolean adFree = GalteviaApplication.adFree;
            BannerAdController bannerAdController;
            // Shows the spot interstitial (adLoader) only when the app is not ad-free, a
            // controller exists, the consent supplier returns false, an ad is loaded and
            // canShowInterstitial allows it.
            if (!adFree && (bannerAdController = activityMain.bannerAdController) != null && !((Boolean) ((BooleanProvider) bannerAdController.consentProvider.supplier).invoke()).booleanValue() && bannerAdController.adLoader != null && bannerAdController.canShowInterstitial()) {
                InterstitialAdWrapper interstitial = bannerAdController.adLoader;
                interstitial.getClass();
                interstitial.bind(bannerAdController.adTargeting);
                InterstitialAdWrapper interstitialToShow = bannerAdController.adLoader;
                if (interstitialToShow != null) {
                    interstitialToShow.show(activityMain);
                }
                bannerAdController.analytics.logEvent("banner_display");
                SharedPreferences.Editor editor = ((AppPreferences) bannerAdController.preferences).sharedPreferences.edit();
                editor.getClass();
                // Show time in milliseconds; the spot preload further down reads it back for its
                // frequency cap.
                editor.putLong("preference_key_last_interstitial_show_date", new Date().getTime());
                editor.apply();
                // Clearing the loader stops the same ad from being shown twice and lets the next
                // spot visit load a new one.
                bannerAdController.adLoader = null;
            } else {
                AppSession session = AppSession.INSTANCE;
                // This part runs only after a spot has been opened in this session.
                if (AppSession.spotVisited) {
                    BannerAdController bannerAdController2;
                    // Same checks as above, but for the map interstitial preloaded on the explore
                    // destination, with its own show-date key.
                    if (!adFree && (bannerAdController2 = activityMain.bannerAdController) != null && !((Boolean) ((BooleanProvider) bannerAdController2.consentProvider.supplier).invoke()).booleanValue() && bannerAdController2.interstitialLoader != null && bannerAdController2.canShowInterstitial()) {
                        InterstitialAdWrapper mapInterstitial = bannerAdController2.interstitialLoader;
                        mapInterstitial.getClass();
                        mapInterstitial.bind(bannerAdController2.adTargeting);
                        InterstitialAdWrapper mapInterstitialToShow = bannerAdController2.interstitialLoader;
                        mapInterstitialToShow.getClass();
                        mapInterstitialToShow.show(activityMain);
                        bannerAdController2.analytics.logEvent("banner_display");
                        ((AppPreferences) bannerAdController2.preferences).sharedPreferences.edit()
                                .putLong("preference_key_last_map_interstitial_show_date", new Date().getTime()).apply();
                        bannerAdController2.interstitialLoader = null;
                    } else {
                        // When no map interstitial is shown, the FAVORITES trigger is processed
                        // instead.
                        activityMain.processTrigger(false, TriggerRegistry.get("FAVORITES"));
                    }
                    activityMain.getFeatureFlags();
                    // The update check needs both the feature flag and the remote setting; the
                    // success callback receives the fetched update info.
                    if (FeatureFlags2.getBoolean("ALLOW_IN_APP_UPDATE_REQUESTS_2")) {
                        TaggedHolder2 inAppUpdater = activityMain.inAppUpdater;
                        if (inAppUpdater == null) {
                            ArgumentChecks.throwUninitialized("inAppUpdater");
                            throw null;
                        }
                        if (((ActivityMain) inAppUpdater.primary).getRemoteSettings().getSettings().isInAppUpdateEnabled()) {
                            Task task = ((UpdateInfoSource) inAppUpdater.extra).fetchUpdateInfo();
                            task.getClass();
                            TaggedConsumer callback = new TaggedConsumer(inAppUpdater, (byte) 1);
                            task.addOnSuccessListener(new CallbackHolder(callback, (byte) 24));
                        }
                    }
                    // -1 stays when the flag is not a number, so Math.max yields the floor of 2:
                    // "5" gives 5, while "abc" or "1" gives 2.
                    int minAppStartCount = -1;
                    try {
                        activityMain.getFeatureFlags();
                        minAppStartCount = Integer.parseInt(FeatureFlags2.getString("MIN_APPSTART_COUNT_REVIEW_NAG"));
                    } catch (NumberFormatException unused) {
                    }
                    final int reviewThreshold = Math.max(minAppStartCount, 2);
                    // The review nag is queued on the FAVORITES trigger with that app-start
                    // threshold.
                    TriggerRegistry.get("FAVORITES").enqueue(new ReviewNagTask(activityMain, reviewThreshold));
                }
            }
            AppSession session = AppSession.INSTANCE;
            // Set on every favorites visit, whichever branch ran.
            AppSession.favoritesVisited = true;
        } else {
            // Moving to any other destination dismisses an open popup.
            PopupHost popupHost = activityMain.popupHost;
            if (popupHost != null && popupHost.isShowing) {
                popupHost.dismiss();
            }
        }
        if (destination.info.id == R.id.menuitem_explore) {
            AppSession session = AppSession.INSTANCE;
            // Preloading the map interstitial needs more than four app starts, no ad-free flag,
            // the remote interstitial switch and no interstitial already loaded.
            if (activityMain.getAppStartCounter().getCount() > 4 && !GalteviaApplication.adFree && activityMain.getRemoteSettings().getSettings().isInterstitialEnabled()) {
                BannerAdController bannerAdController3 = activityMain.bannerAdController;
                if (bannerAdController3 != null && bannerAdController3.interstitialLoader == null) {
                    BannerSettings bannerSettings = bannerAdController3.adConditions.getBannerSettings();
                    if (!((Boolean) ((BooleanProvider) bannerAdController3.consentProvider.supplier).invoke()).booleanValue() && bannerAdController3.interstitialLoader == null && bannerSettings.getMapInterstitialId() != null) {
                        // Seconds since the map interstitial was last shown
                        long secondsSinceLastShow = (System.currentTimeMillis()
                                - ((AppPreferences) bannerAdController3.preferences).sharedPreferences.getLong("preference_key_last_map_interstitial_show_date", 0L)) / 1000;
                        // Loads once the cap has passed or when the difference is negative because
                        // the clock was set back. A never-shown ad reads 0, so the elapsed time is
                        // huge and the check passes. With a cap of 600 s and a show 300 s ago, the
                        // loader is cleared instead.
                        if ((secondsSinceLastShow > bannerSettings.getMapInterstitialFrequencyCappingSecs() || secondsSinceLastShow < 0) && bannerAdController3.canShowInterstitial()) {
                            // The map request carries no spot; the spot path below passes the spot
                            // for targeting.
                            InterstitialAdWrapper.load(activityMain, bannerSettings.getMapInterstitialId(), bannerAdController3.buildAdRequest(null, null, null), new InterstitialLoadCallback(bannerAdController3, (byte) 1));
                        } else {
                            bannerAdController3.interstitialLoader = null;
                        }
                    } else {
                        bannerAdController3.interstitialLoader = null;
                    }
                }
            }
        }
        if (destination.info.id == R.id.menuitem_feedback) {
            activityMain.getAnalyticsTracker().track(AnalyticsEvent.FEEDBACK, false);
        }
        int destinationId = destination.info.id;
        // The banner is paused on explore and feedback and resumed on every other destination.
        if (destinationId == R.id.menuitem_explore || destinationId == R.id.menuitem_feedback) {
            BannerHost bannerHost = activityMain.getBannerHost();
            if (bannerHost != null) {
                bannerHost.pauseBanner();
            }
        } else {
            BannerHost bannerHost2 = activityMain.getBannerHost();
            if (bannerHost2 != null) {
                bannerHost2.resumeBanner();
            }
        }
        if (destination.info.id == R.id.menuitem_more) {
            activityMain.getAnalyticsTracker().track(AnalyticsEvent.MORE, true);
        }
        if (destination.info.id == R.id.fragmentSpot) {
            AppSession session = AppSession.INSTANCE;
            // Set before the bundle check, so any spot visit enables the favorites logic above.
            AppSession.spotVisited = true;
            if (bundle != null) {
                // Spot-specific ad work needs the Spot parcelable passed in the navigation
                // arguments.
                Spot spot = (Spot) CheckUtils.getParcelableCompat(bundle, "Spot", Spot.class);
                if (spot != null) {
                    if (activityMain.getAppStartCounter().getCount() > 4 && !GalteviaApplication.adFree && activityMain.getRemoteSettings().getSettings().isInterstitialEnabled()) {
                        BannerAdController bannerAdController4 = activityMain.bannerAdController;
                        if (bannerAdController4 != null && bannerAdController4.adLoader == null) {
                            BannerSettings bannerSettings2 = bannerAdController4.adConditions.getBannerSettings();
                            if (!((Boolean) ((BooleanProvider) bannerAdController4.consentProvider.supplier).invoke()).booleanValue() && bannerAdController4.adLoader == null) {
                                // Seconds since the spot interstitial was last shown
                                long secondsSinceLastShow2 = (System.currentTimeMillis()
                                        - ((AppPreferences) bannerAdController4.preferences).sharedPreferences.getLong("preference_key_last_interstitial_show_date", 0L)) / 1000;
                                // Same frequency cap as the map preload, checked against the spot
                                // show-date key, with a request targeted at this spot.
                                if ((secondsSinceLastShow2 > bannerSettings2.getInterstitialFrequencyCappingSecs() || secondsSinceLastShow2 < 0) && bannerAdController4.canShowInterstitial()) {
                                    InterstitialAdWrapper.load(activityMain, bannerSettings2.getInterstitialId(), bannerAdController4.buildAdRequest(spot, null, null), new InterstitialLoadCallback(bannerAdController4, (byte) 0));
                                } else {
                                    bannerAdController4.adLoader = null;
                                }
                            } else {
                                bannerAdController4.adLoader = null;
                            }
                        }
                    }
                    BannerAdController bannerAdController5 = activityMain.bannerAdController;
                    if (bannerAdController5 != null) {
                        // The spot banner loads whenever a controller exists, whatever the
                        // interstitial checks decided.
                        bannerAdController5.loadAdForSpot(activityMain, spot, null);
                    }
                }
            }
            // A lock prevents any change to spot mode, and the active flag stops repeated
            // updateSpotMode calls.
            if (!activityMain.spotModeLocked) {
                boolean active = activityMain.spotModeActive;
                if (!active) {
                    activityMain.spotModeActive = true;
                    activityMain.updateSpotMode(true, 0, 0, null, null);
                }
            }
        } else if (!activityMain.spotModeLocked && !activityMain.keepSpotMode && activityMain.spotModeActive) {
            // Exit happens only when the mode is unlocked and keepSpotMode was not set for this
            // navigation.
            activityMain.spotModeActive = false;
            activityMain.updateSpotMode(false, 0, 0, null, null);
        }
        // keepSpotMode lasts for a single navigation event and is cleared here every time.
        activityMain.keepSpotMode = false;
    }
}
