/*
 * Checked exception for an unknown user; its constructor takes no arguments and attaches no cause.
 */
package com.galtevia.api.exception;

public final class GalteviaUserUnknownException extends GalteviaException {
    public GalteviaUserUnknownException() {
        super("");
    }
}
