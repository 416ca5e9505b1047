/*
 * Checked exception for an outdated client. Both constructors pass a null message, and the second
 * one also keeps a cause.
 */
package com.galtevia.api.exception;

public final class GalteviaClientOutdatedException extends GalteviaException {
    public GalteviaClientOutdatedException() {
        super(null);
    }

    public GalteviaClientOutdatedException(Throwable cause) {
        super(null, cause);
    }
}
