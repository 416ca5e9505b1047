/*
 * Key type for the retry-after map in OkHttpApiClient. Two keys are equal when both their url and
 * their HTTP method match.
 */
package com.galtevia.api;

import java.util.Objects;
import unnamed.HttpMethod;

final class RetryAfterKey {
	private final String url;
	private final HttpMethod httpMethod;

	public RetryAfterKey(String url, HttpMethod httpMethod) {
		this.url = url;
		this.httpMethod = httpMethod;
	}

	/**
	 * Returns the url part of the key.
	 */
	public final String component1() {
		return url;
	}

	/**
	 * equals and hashCode use the same two fields, so a key built again from the same dest and
	 * method finds the stored map entry.
	 */
	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof RetryAfterKey)) return false;
		RetryAfterKey retryAfterKey = (RetryAfterKey) o;
		if (!Objects.equals(url, retryAfterKey.url)) return false;
		if (httpMethod != retryAfterKey.httpMethod) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		int result = url.hashCode();
		result = 31 * result + httpMethod.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("RetryAfterKey(url=");
		sb.append(url);
		sb.append(", httpMethod=");
		sb.append(httpMethod);
		sb.append(")");
		return sb.toString();
	}
}
