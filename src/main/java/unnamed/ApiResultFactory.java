/*
 * Builds ApiResult values: an error result with a fixed ApiTimeData and no data, a copy of an
 * existing result carrying new data, or a success result with no error.
 */
package unnamed;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;

import java.io.Serializable;

public final class ApiResultFactory {
	public static ApiResult ofError(GalteviaException ex) {
		return new ApiResult(new ApiTimeData(7, 0L, 0L), null, ex);
	}


	public static ApiResult replaceData(
			ApiResult apiResult, Serializable data) {
		// Calling getClass makes a null result fail here with a NullPointerException.
		apiResult.getClass();
		return new ApiResult(apiResult.getApiTimeData(), data, apiResult.getError());
	}

	public static ApiResult success(ApiTimeData apiTimeData, Object data) {
		apiTimeData.getClass();
		return new ApiResult(apiTimeData, data, null);
	}
}
