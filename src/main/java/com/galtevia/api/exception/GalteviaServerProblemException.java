package com.galtevia.api.exception;

/**
 * The server answered with an error or could not be reached properly; the message is a short
 * error code such as "OHQ-01".
 */
public class GalteviaServerProblemException extends GalteviaException {
    public GalteviaServerProblemException(String message) {
        super(message);
    }

    public GalteviaServerProblemException(String message, Throwable cause) {
        super(message, cause);
    }
}
