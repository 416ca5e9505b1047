/*
 * Decides when measurement sessions start and records them. onAppStart and checkSessionStart both
 * test session expiry through the config and, when it has expired, set newSessionFlag; onAppStart
 * starts a session only if the process is in the foreground, and checkSessionStart whenever the
 * stored flag is set. startSession, only while measurement is enabled, stores the activity time,
 * derives a session id in seconds, clears the flag and logs events through the analytics service.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

/**
 * Starts measurement sessions.
 */
public final class SessionTracker extends BaseMeasurement {

    public SessionTracker(MeasurementRuntime measurement) {
        super(measurement);
    }

    @Override
    public final void onAppStart() {
        ensureInitialized();
        MeasurementRuntime appMeasurement = (MeasurementRuntime) this.owner;
        ConfigHelper configHelper = appMeasurement.config;
        MeasurementRuntime.checkStarted(configHelper);
        appMeasurement.clock.getClass();
        // Expiry is tested against the current wall-clock time, not a passed-in time.
        if (configHelper.isSessionExpired(System.currentTimeMillis())) {
            ConfigHelper configHelper2 = appMeasurement.config;
            MeasurementRuntime.checkStarted(configHelper2);
            configHelper2.newSessionFlag.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // Importance 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so a
            // session starts here only for a foreground process.
            if (runningAppProcessInfo.importance == 100) {
                AppLogger appLogger = appMeasurement.logger;
                MeasurementRuntime.checkLogger(appLogger);
                appLogger.debug.log("Detected application was in foreground");
                startSession(System.currentTimeMillis(), SystemClock.elapsedRealtime());
            }
        }
    }


    /**
     * Checks whether a new session has to be started.
     *
     * @param timeMillis      current time
     * @param elapsedRealtime elapsed realtime
     */
    public final void checkSessionStart(long timeMillis, long elapsedRealtime) {
        ensureInitialized();
        MeasurementRuntime appMeasurement = (MeasurementRuntime) this.owner;
        SessionController sessionController = appMeasurement.sessionController;
        MeasurementRuntime.checkInitialized(sessionController);
        // The session controller is refreshed before expiry is checked.
        sessionController.refresh();
        ConfigHelper configHelper = appMeasurement.config;
        MeasurementRuntime.checkStarted(configHelper);
        // The expiry test runs before lastActivityTime is overwritten with timeMillis below.
        if (configHelper.isSessionExpired(timeMillis)) {
            MeasurementRuntime.checkStarted(configHelper);
            configHelper.newSessionFlag.set(true);
            appMeasurement.sessionState().resetSession();
        }
        MeasurementRuntime.checkStarted(configHelper);
        configHelper.lastActivityTime.set(timeMillis);
        BooleanPreference newSessionFlag = configHelper.newSessionFlag;
        // Reads the stored flag value only once
        if (!newSessionFlag.loaded) {
            newSessionFlag.loaded = true;
            ConfigHelper prefsOwner = newSessionFlag.owner;
            String str = newSessionFlag.key;
            boolean z = newSessionFlag.defaultValue;
            newSessionFlag.value = prefsOwner.getPreferences().getBoolean(str, z);
        }
        if (newSessionFlag.value) {
            startSession(timeMillis, elapsedRealtime);
        }
    }

    public final void startSession(long timeMillis, long elapsedRealtime) {
        ensureInitialized();
        MeasurementRuntime appMeasurement = (MeasurementRuntime) this.owner;
        // With measurement disabled nothing happens and newSessionFlag keeps its value.
        if (appMeasurement.isEnabled()) {
            ConfigHelper configHelper = appMeasurement.config;
            MeasurementRuntime.checkStarted(configHelper);
            configHelper.lastActivityTime.set(timeMillis);
            appMeasurement.clock.getClass();
            long sessionStartRealtime = SystemClock.elapsedRealtime();
            AppLogger appLogger = appMeasurement.logger;
            MeasurementRuntime.checkLogger(appLogger);
            appLogger.debug.logWithValue(sessionStartRealtime, "Session started, time");
            // Milliseconds are divided down to whole seconds, so 125999 ms gives a session id of
            // 125.
            Long valueOf = timeMillis / 1000;
            AnalyticsService analyticsService = appMeasurement.analytics;
            MeasurementRuntime.checkInitialized(analyticsService);

            analyticsService.setProperty(timeMillis, valueOf, "auto", "");
            MeasurementRuntime.checkStarted(configHelper);
            configHelper.sessionId.set(valueOf);
            // The flag is cleared after the id is stored, so the next checkSessionStart does not
            // start another session unless expiry sets it again.
            configHelper.newSessionFlag.set(false);
            Bundle Bundle = new Bundle();
            Bundle.putLong("", valueOf);

            MeasurementRuntime.checkInitialized(analyticsService);
            analyticsService.logEvent(timeMillis, elapsedRealtime, Bundle, "auto", "");
            String stringFromConfig = configHelper.campaignValue.get();
            // The second event is logged only when the stored campaign value is non-empty.
            if (!TextUtils.isEmpty(stringFromConfig)) {
                Bundle Bundle2 = new Bundle();
                Bundle2.putString("", stringFromConfig);
                MeasurementRuntime.checkInitialized(analyticsService);
                analyticsService.logEvent(timeMillis, elapsedRealtime, Bundle2, "auto", "");
            }
        }
    }
}
