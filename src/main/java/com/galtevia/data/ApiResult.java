/*
 * Generic result of an API call carrying time metadata, the returned value and an optional
 * exception, with kotlinx-style serialization support. A cached descriptor lists three optional
 * elements. writeSelf may leave out elements that hold their defaults, and the bit-mask
 * constructor restores them, so both sides must agree on the default ApiTimeData(7, 0L, 0L) and on
 * null. merge and withData build new instances rather than changing the receiver.
 */
package com.galtevia.data;

import com.galtevia.api.exception.GalteviaException;

import java.util.List;

import kotlinx.serialization.json.internal.b;

import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.CompositeEncoder;
import unnamed.ApiResultFactory;
import unnamed.ApiTimeDataSerializer;
import unnamed.ApiTimeData;
import unnamed.SerialDescriptor;
import unnamed.KSerializer;
import unnamed.ArgumentChecks;

/**
 * Contains an element retrieved from the API including meta information (see
 * {@link ApiTimeData}) and a {@link GalteviaException} in case of erroneous data retrieval
 */

public final class ApiResult<T> {
    public static final ApiResultFactory Companion = new ApiResultFactory();
    public static final int $stable;
    private static final SerialDescriptor $cachedDescriptor;
    private final ApiTimeData apiTimeData;
    private final T data;
    private final GalteviaException exception;

    static {
        GalteviaException.Companion companion = GalteviaException.Companion;
        $stable = 8;
        // Element order 0, 1, 2 here is the index order used by writeSelf and matches bits 1, 2
        // and 4 of the deserialization constructor.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.galtevia.data.ApiResult", null, 3);
        descriptor.addElement("apiTimeData", true);
        descriptor.addElement("data", true);
        descriptor.addElement("exception", true);
        $cachedDescriptor = descriptor;
    }

    // Deserialization constructor: each bit of seen marks a property present in the input
    public ApiResult(int seen, ApiTimeData apiTimeData, Object data, GalteviaException exception) {
        // For example, seen = 6 leaves bit 1 clear, so the time data falls back to the default
        // while data and exception come from the input.
        if ((seen & 1) == 0) {
            this.apiTimeData = new ApiTimeData(7, 0L, 0L);
        } else {
            this.apiTimeData = apiTimeData;
        }
        if ((seen & 2) == 0) {
            this.data = null;
        } else {
            this.data = (T) data;
        }
        if ((seen & 4) == 0) {
            this.exception = null;
            return;
        }
        this.exception = exception;
    }

    public ApiResult(ApiTimeData apiTimeData, Object obj, GalteviaException exception) {
        // Only the time data is null-checked; data and exception may be null.
        apiTimeData.getClass();
        this.apiTimeData = apiTimeData;
        this.data = (T) obj;
        this.exception = exception;
    }

    // Bits of defaults select the default time data and a null value
    public ApiResult(ApiTimeData apiTimeData, Object obj, int defaults) {
        // For example, defaults = 3 yields the default time data and null data, and the exception
        // is always null here.
        this((defaults & 1) != 0 ? new ApiTimeData(7, 0L, 0L) : apiTimeData, (defaults & 2) != 0 ? null : obj, (GalteviaException) null);
    }

    /**
     * Keeps the time data and exception of result and swaps in list as the data.
     */
    public static ApiResult withData(ApiResult result, List list) {
        ApiTimeData data = result.apiTimeData;
        GalteviaException error = result.exception;

        data.getClass();

        return new ApiResult<>(data, list, error);
    }

    public static final void writeSelf(ApiResult result, CompositeEncoder output, SerialDescriptor serialDesc, KSerializer typeSerial0) {
        // Time data is written when output.d returns true for the descriptor or when it differs
        // from the default, matching the fallback in the deserialization constructor.
        if (output.d(serialDesc) || !ArgumentChecks.areEqual(result.apiTimeData, new ApiTimeData(7, 0L, 0L))) {
            ((b) output).x(serialDesc, 0, ApiTimeDataSerializer.INSTANCE, result.apiTimeData);
        }

        if (output.d(serialDesc) || result.data != null) {
            // The data element uses the caller-supplied typeSerial0, since T is known only to the
            // caller.
            output.o(serialDesc, 1, typeSerial0, result.data);
        }

        if (output.d(serialDesc) || result.exception != null) {
            output.o(serialDesc, 2, GalteviaException.$serializer.INSTANCE, result.exception);
        }

    }

    /**
     * Contains meta information for the API call
     */

	public final ApiTimeData getApiTimeData() {
		return apiTimeData;
	}

	/**
     * Returned data
     */

    public final Object getData() {
        return data;
    }

	/**
	 * Same field as getData.
	 */
	public final Object getDataValue() {
		return this.data;
	}

	/**
     * Exception in case of erroneous data retrieval
     */

    public final GalteviaException getException() {
        return this.exception;
    }

	public final ApiTimeData component1() {
		return this.apiTimeData;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ApiResult)) {
			return false;
		}
		ApiResult result = (ApiResult) obj;
		if (!ArgumentChecks.areEqual(this.apiTimeData, result.apiTimeData)) {
			return false;
		}
		if (!ArgumentChecks.areEqual(this.data, result.data)) {
			return false;
		}
		if (!ArgumentChecks.areEqual(this.exception, result.exception)) {
			return false;
		}
		return true;
	}

	public final GalteviaException getError() {
		return this.exception;
	}

	/**
	 * Time data follows the data: both come from other only when other.data is non-null, while the
	 * exception is taken from other whenever it has one. For example, this (T1, A, null) merged
	 * with other (T2, null, E) gives (T1, A, E).
	 */
	public final ApiResult merge(ApiResult other) {
		other.getClass();
		ApiTimeData data = other.data != null ? other.apiTimeData : this.apiTimeData;
		Object result = other.data != null ? other.data : this.data;
		GalteviaException exception = other.exception != null ? other.exception : this.exception;

		return new ApiResult<>(data, result, exception);
	}

	public final int hashCode() {
		// Computes (apiTimeData * 31 + data) * 31 + exception, with 0 for a null data or
		// exception.
		int hash = this.apiTimeData.hashCode() * 31;
		Object obj = this.data;
		int hash2 = (hash + (obj == null ? 0 : obj.hashCode())) * 31;
		GalteviaException exception = this.exception;
		return hash2 + (exception != null ? exception.hashCode() : 0);
	}

	public final String toString() {
		ApiTimeData timeData = this.apiTimeData;
		Object data1 = this.data;
		GalteviaException exception1 = this.exception;
		StringBuilder sb = new StringBuilder("ApiResult(apiTimeData=");
		sb.append(timeData);
		sb.append(", data=");
		sb.append(data1);
		sb.append(", exception=");
		sb.append(exception1);
		sb.append(")");
		return sb.toString();
	}

}
