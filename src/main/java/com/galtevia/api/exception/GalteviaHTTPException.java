package com.galtevia.api.exception;

import io.sentry.y2_2;

public final class GalteviaHTTPException extends GalteviaServerProblemException {
    private final String code;
    private final int httpStatusCode;

    public GalteviaHTTPException(int httpStatusCode, String code) {
        // The message comes from y2_2.k with the status and "HTTP ". The code is kept separately
        // and is not checked for null.
        super(y2_2.k(httpStatusCode, "HTTP "));
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getHttpStatusCode() {
        return this.httpStatusCode;
    }
}
