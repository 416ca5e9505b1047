/*
 * Checked exception for tampering; its constructor takes no arguments and sets a null message.
 */
package com.galtevia.api.exception;

public final class GalteviaTamperedException extends GalteviaException {
    public GalteviaTamperedException() {
        super(null);
    }
}
