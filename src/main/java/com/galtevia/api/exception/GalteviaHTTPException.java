package com.galtevia.api.exception;

public final class GalteviaHTTPException extends GalteviaServerProblemException {
    private final String code;
    private final int httpStatusCode;

    public GalteviaHTTPException(int httpStatusCode, String code) {
        // The message is "HTTP " and the status. The code is kept separately and is not checked
        // for null.
        super("HTTP " + httpStatusCode);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }

    public GalteviaHTTPException(int httpStatusCode) {
        this(httpStatusCode, null);
    }

    public final String getCode() {
        return this.code;
    }

    public final int getHttpStatusCode() {
        return this.httpStatusCode;
    }
}
