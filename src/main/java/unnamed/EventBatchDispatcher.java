package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * What an analytics event dispatcher (TaggedHolder kind 6) works with: the event storage, the
 * sequence numbers of events, the analytics client, the app's configuration, the context, the set
 * of event names it has seen (shared with the holder), the logger and the scheduler its uploads run
 * on. The decompiled code named it EventDispatcher like an unrelated class. Nothing in the web
 * creates kind 6 yet; no dispatching is written here.
 */
public final class EventBatchDispatcher {
    public final Object storage;
    public final Object sequenceNumbers;
    public final Object analytics;
    public final Object appConfiguration;
    public final Context context;
    public final Set eventNames;
    public final EventLogger logger;
    public final ScheduledExecutorService scheduler;

    public EventBatchDispatcher(Object storage, Object sequenceNumbers, Object analytics, Object appConfiguration,
            Context context, Set eventNames, EventLogger logger, ScheduledExecutorService scheduler) {
        this.storage = storage;
        this.sequenceNumbers = sequenceNumbers;
        this.analytics = analytics;
        this.appConfiguration = appConfiguration;
        this.context = context;
        this.eventNames = eventNames;
        this.logger = logger;
        this.scheduler = scheduler;
    }
}
