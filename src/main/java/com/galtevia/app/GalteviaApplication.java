package com.galtevia.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.preference.PreferenceManager;

import timber.log.Timber;
import unnamed.AppComponent;
import unnamed.LaunchState;

/**
 * The Application of the main version: holds the edition flags, the app's component (the services the
 * screens inject) and whether this start is the first one after an installation or an update.
 */
public final class GalteviaApplication extends Application implements androidx.work.Configuration.Provider {

    // Edition flags. This is the free edition (it answers the paid edition's favorites request and
    // offers Plus, Ad-free and Supporter as purchases), so the paid-edition flags are off.
    public static final boolean isPro = false;
    public static final boolean isProVersion = isPro;
    public static final boolean useProPlusSkus = isPro;
    /** The paid edition imports the free edition's favorites on its first start. */
    public static final boolean favoritesSupported = isPro;
    /** The store licence check runs in the paid edition only. */
    public static final boolean licenseCheckEnabled = isPro;
    public static final boolean windAlertsSupported = licenseCheckEnabled;
    public static final boolean N = licenseCheckEnabled;
    public static final boolean plusFeaturesActive = true;
    public static final boolean adFree = false;
    public static final boolean isPnwRegion = false;
    public static final boolean reducedFeatureSet = isPnwRegion;
    public static final boolean isSupporterVersion = isPnwRegion;
    public static final boolean supporterEdition = isPnwRegion;
    public static final boolean useAlternateNotice = false;
    public static final boolean showAllControls = false;
    public static final boolean isDebugBuild = false;

    /** The app's component; the other names are the ones the callers use for it. */
    public AppComponent component;
    public AppComponent appComponent;
    public AppComponent injector;
    public AppComponent activityInjector;

    public LaunchState launchState = LaunchState.NO_FIRST_START;
    public LaunchState startType = LaunchState.NO_FIRST_START;
    public long launchTimeMillis;
    public long lastSyncStart;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase (messaging) from the project settings in the resources (firebase_config.xml);
        // the manifest merges no library providers, so nothing else starts it.
        com.google.firebase.FirebaseApp.initializeApp(this);
        launchTimeMillis = System.currentTimeMillis();
        launchState = readLaunchState(this);
        startType = launchState;
        component = new AppComponent(this);
        appComponent = component;
        injector = component;
        activityInjector = component;
        com.galtevia.service.notifications.WindAlertChannel.create(this);
        Timber.d("start: %s", launchState);
    }

    /** WorkManager starts on demand with this configuration (the app has no startup provider). */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }

    public LaunchState getStartState() {
        return launchState;
    }

    public AppComponent getComponent() {
        return component;
    }

    public static AppComponent getComponent(Context context) {
        return appComponent(context);
    }

    /** Whether the app runs on an emulator (the SDK's generic or emulator builds). */
    public static boolean isEmulator() {
        return android.os.Build.FINGERPRINT.startsWith("generic") || android.os.Build.MODEL.contains("Emulator")
                || android.os.Build.MODEL.contains("Android SDK built for");
    }

    /** The component of the running app, or null when the context's application is not this app. */
    public static AppComponent appComponent(Context context) {
        Context app = context.getApplicationContext();
        return app instanceof GalteviaApplication ? ((GalteviaApplication) app).component : null;
    }

    /** Compares the version stored at the last start with the installed one, and stores the installed one. */
    static LaunchState readLaunchState(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
        if (versionName == null) {
            versionName = "";
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String storedVersion = prefs.getString("preference_key_version", null);
        if (versionName.equals(storedVersion)) {
            return LaunchState.NO_FIRST_START;
        }
        prefs.edit().putString("preference_key_version", versionName).apply();
        return storedVersion == null ? LaunchState.FIRST_START_AFTER_INSTALLATION : LaunchState.FIRST_START_AFTER_UPDATE;
    }
}
