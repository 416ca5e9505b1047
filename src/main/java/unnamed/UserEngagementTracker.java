/*
 * Measures time between engagement reports using elapsed-realtime stamps and logs it as an event.
 * Each logEngagement call with the current time first refreshes the stored last-engagement time.
 * It then rejects spans under one second unless forced, and builds a bundle with the span and a
 * screen snapshot. Unless the event is skipped, it sends the bundle. Finally it resets startTime
 * and reschedules the timer.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.Objects;

public final class UserEngagementTracker extends BaseMeasurement {

    public long lastReportTime;

    public final Stopwatch timer = new Stopwatch(this, (AppMeasurement) this.app, (byte) 1);

    public long startTime;

    public UserEngagementTracker(AppMeasurement appMeasurement) {
        super(appMeasurement);
        Objects.requireNonNull(((AppMeasurement) this.app).clock);
        // Both stamps start at the same elapsedRealtime, so the first report's span counts from
        // construction.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.startTime = elapsedRealtime;
        this.lastReportTime = elapsedRealtime;
    }

    /**
     * now must come from elapsedRealtime, like startTime, because spans are plain differences of
     * the two.
     */
    public final boolean logEngagement(long now, boolean force, boolean skipEvent) {
        checkState();
        AppMeasurement appMeasurement = (AppMeasurement) app;
        if (appMeasurement.isEnabled()) {
            ConfigHelper configHelper = appMeasurement.config;
            AppMeasurement.checkConfig(configHelper);
            CachedLongPreference preference = configHelper.lastEngagementTime;
            Clock clock = appMeasurement.clock;
            Objects.requireNonNull(clock);
            // The stored preference gets wall-clock time, unlike the elapsed-realtime spans below.
            preference.set(System.currentTimeMillis());
        }
        long elapsed = now - this.startTime;
        // Example: startTime 10000 and now 10600 give 600 ms, which is under 1000. Without force,
        // the call logs and returns false, leaving both stamps and the timer untouched.
        if (!force && elapsed < 1000) {
            AppMeasurement.checkLogger(appMeasurement.logger);
            appMeasurement.logger.verbose.log(elapsed, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        // When the event is sent, the span is measured from the last sent report, which is never
        // later than startTime. When it is skipped, the span stays now - startTime and
        // lastReportTime is not advanced.
        if (!skipEvent) {
            elapsed = now - this.lastReportTime;
            this.lastReportTime = now;
        }
        AppMeasurement.checkLogger(appMeasurement.logger);
        appMeasurement.logger.verbose.log(elapsed, "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("", elapsed);
        boolean includeScreen = !appMeasurement.settings.isFlagSet();
        EventsService eventsService = appMeasurement.events;
        AppMeasurement.checkService(eventsService);
        EventHelper.copyInto(eventsService.snapshot(includeScreen), bundle, true);
        if (!skipEvent) {
            AnalyticsService analyticsService = appMeasurement.analytics;
            AppMeasurement.checkService(analyticsService);
            analyticsService.logEvent("auto", bundle, "");
        }
        // startTime is reset even when the event was skipped; the timer is cancelled, then
        // rescheduled with the configured engagement interval.
        this.startTime = now;
        Stopwatch stopwatch = this.timer;
        stopwatch.cancel();
        stopwatch.schedule((Long) ConfigFlags.engagementInterval.get(null));
        return true;
    }
}
