package tracking

import unnamed.AnalyticsTracker

/** Logs an event; [source] (the screen or context it comes from) goes as its value. */
fun AnalyticsTracker.trackEvent(name: String, source: String? = null) {
    logEvent(name, source, null, null)
}
