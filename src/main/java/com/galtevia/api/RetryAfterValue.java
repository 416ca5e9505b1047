/*
 * Holds an immutable pair, a long retryAfter and an int HTTP status code, with value semantics.
 * equals, hashCode and toString each read both fields, so two instances with equal fields are
 * interchangeable as map keys.
 */
package com.galtevia.api;

public final class RetryAfterValue {
    public final int httpStatusCode;
    public final long retryAfter;

    /**
     * The arguments come retryAfter first, then the status, which is the reverse of the field
     * declaration order.
     */
    public RetryAfterValue(long retryAfter, int httpStatusCode) {
        this.retryAfter = retryAfter;
        this.httpStatusCode = httpStatusCode;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetryAfterValue)) {
            return false;
        }
        RetryAfterValue retryAfterValue = (RetryAfterValue) o;
        return this.retryAfter == retryAfterValue.retryAfter && this.httpStatusCode == retryAfterValue.httpStatusCode;
    }

    public int hashCode() {
        // Combines the fields as hash(status) + 31 × hash(retryAfter). For example, retryAfter 2
        // and status 503 give 503 + 62 = 565, which is consistent with equals.
        return Integer.hashCode(this.httpStatusCode) + (Long.hashCode(this.retryAfter) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("RetryAfterValue(retryAfter=");
        sb.append(this.retryAfter);
        sb.append(", httpStatusCode=");
        sb.append(this.httpStatusCode);
        sb.append(")");
        return sb.toString();
    }
}
