package unnamed;

import com.galtevia.api.exception.GalteviaException;

import result.ApiResult;

/**
 * The load states a screen's LiveData carries, as the built result.ApiResult numbers them: 1 starts
 * loading, 2 is ready (idle), 3 delivers data, 4 reports an error.
 */
public final class ResultStates {
    /** The state code read before the factories run (the idle one). */
    public static final int defaultCode = 2;

    private ResultStates() {
    }

    public static ApiResult loading() {
        return new ApiResult(1, null, null);
    }

    public static ApiResult idle() {
        return new ApiResult(2, null, null);
    }

    public static ApiResult success(Object data) {
        return new ApiResult(3, data, null);
    }

    public static ApiResult error(GalteviaException error) {
        return new ApiResult(4, null, error);
    }
}
