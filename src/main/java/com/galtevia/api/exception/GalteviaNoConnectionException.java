package com.galtevia.api.exception;

/**
 * The device is offline or the host could not be resolved.
 */
public class GalteviaNoConnectionException extends GalteviaException {
    public GalteviaNoConnectionException(String message) {
        super(message);
    }

    public GalteviaNoConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
