/*
 * Checked base exception whose two constructors forward a message, and optionally a cause, to
 * Exception.
 */
package com.galtevia.api.exception;

public class GalteviaException extends Exception {
    public GalteviaException(String message) {
        super(message);
    }

    public GalteviaException(String message, Throwable cause) {
        super(message, cause);
    }
}
