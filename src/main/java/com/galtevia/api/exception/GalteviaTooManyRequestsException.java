/*
 * Signals too many requests. It has a null message and keeps the given retry-after Date, unchecked
 * for null, and returns it from getRetryAfter.
 */
package com.galtevia.api.exception;

import java.util.Date;

public final class GalteviaTooManyRequestsException extends GalteviaServerProblemException {
    private final Date retryAfter;

    public GalteviaTooManyRequestsException(Date date) {
        super(null);
        this.retryAfter = date;
    }

    public final Date getRetryAfter() {
        return this.retryAfter;
    }
}
