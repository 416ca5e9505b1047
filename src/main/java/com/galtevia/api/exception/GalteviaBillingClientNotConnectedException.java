package com.galtevia.api.exception;

public final class GalteviaBillingClientNotConnectedException extends GalteviaException {
    /**
     * Passes only a message to GalteviaException, with no cause.
     */
    public GalteviaBillingClientNotConnectedException(String message) {
        super(message);
    }
}
