package com.google.android.ump;

/** Stand-in for the UMP SDK's form error (the UMP SDK is not served here). */
public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
