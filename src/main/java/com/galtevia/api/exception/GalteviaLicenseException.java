package com.galtevia.api.exception;

public final class GalteviaLicenseException extends GalteviaException {
    /**
     * Passes its message straight through to GalteviaException, with no cause.
     */
    public GalteviaLicenseException(String message) {
        super(message);
    }
}
