/*
 * Checked exception signalling no data; its only constructor passes a null message and no cause.
 */
package com.galtevia.api.exception;

public final class GalteviaNoDataException extends GalteviaException {
    public GalteviaNoDataException() {
        super(null);
    }
}
