/*
 * Signals that the service is unavailable. The exception has a null message and holds the
 * retry-after Date exactly as given, with no null check, and getRetryAfter returns that Date.
 */
package com.galtevia.api.exception;

import java.util.Date;

public final class GalteviaServiceUnavailableException extends GalteviaServerProblemException {
    private final Date retryAfter;

    public GalteviaServiceUnavailableException(Date date) {
        super(null);
        this.retryAfter = date;
    }

    public final Date getRetryAfter() {
        return this.retryAfter;
    }
}
