/*
 * A queued analytics call that runs one of three operations on the AnalyticsBackend of its
 * service. The constructor used sets kind: 0 sets a user property, 1 fetches user properties into
 * a UserPropertiesCallback, and 2 logs an event with a Bundle. run reads the backend only when it
 * executes and checks it for null in each branch. cancel acts only for kind 1 and sends null to
 * the callback, so the callback still receives a result.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class AnalyticsTask extends TaskBase {

    public AnalyticsTask(AnalyticsService service, String eventName, String eventOrigin, boolean isLastTask, UserPropertiesCallback generatedMessageBase) {
        super(service, true);
        this.kind = 1;
        this.eventName = eventName;
        this.eventOrigin = eventOrigin;
        this.userScope = isLastTask;
        this.payload = generatedMessageBase;
        Objects.requireNonNull(service);
        this.service = service;
    }

    public AnalyticsTask(AnalyticsService service, String function, String value, Object providerMessage, boolean itemTitleResId) {
        super(service, true);
        this.kind = 0;
        this.eventName = function;
        this.eventOrigin = value;
        this.payload = providerMessage;
        this.userScope = itemTitleResId;
        Objects.requireNonNull(service);
        this.service = service;
    }

    public AnalyticsTask(AnalyticsService service, String methodName, String methodArgs, Bundle providerBytes, boolean itemTitleResId) {
        super(service, true);
        this.kind = 2;
        this.eventName = methodName;
        this.eventOrigin = methodArgs;
        this.payload = providerBytes;
        this.userScope = itemTitleResId;
        this.service = service;
    }

    public final AnalyticsService service;
    public final String eventName;
    public final String eventOrigin;
    public final Object payload;
    public final boolean userScope;
    public final byte kind;

    @Override
    public void cancel() {
        switch (kind) {
            case 1:
                ((UserPropertiesCallback) payload).sendResult(null);
                break;
            default:
                break;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AnalyticsBackend api = this.service.backend;
                Checks.checkNotNull(api);
                // timestamp comes from TaskBase, and the raw payload is wrapped in a
                // UserPropertyValue.
                api.setUserProperty(this.eventName, this.eventOrigin, new UserPropertyValue(this.payload), this.userScope, timestamp);
                break;
            }
            case 1: {
                AnalyticsBackend backend = this.service.backend;
                Checks.checkNotNull(backend);
                backend.getUserProperties(this.eventName, this.eventOrigin, this.userScope, (UserPropertiesCallback) this.payload);
                break;
            }
            default: {
                long time = timestamp;
                AnalyticsService service = this.service;
                long version = service.serviceVersion;
                // A serviceVersion of 157 or more also passes elapsedTime through
                // logEventWithElapsedTime. Version 156 or below takes the logEvent path with the
                // timestamp only.
                if (version >= 157L) {
                    long l = elapsedTime;
                    AnalyticsBackend api = service.backend;
                    Checks.checkNotNull(api);
                    api.logEventWithElapsedTime(this.eventName, this.eventOrigin, (Bundle) this.payload, this.userScope, true, time, l);
                } else {
                    AnalyticsBackend api = service.backend;
                    Checks.checkNotNull(api);
                    api.logEvent(this.eventName, this.eventOrigin, (Bundle) this.payload, this.userScope, true, time);
                }
            }
        }
    }
}
