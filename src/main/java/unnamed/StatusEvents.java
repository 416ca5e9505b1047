package unnamed;

import com.galtevia.api.exception.GalteviaException;

import result.ApiResult;

/**
 * The states a save of the wind alert configs posts to AlertConfigViewModel's alertConfigResult
 * (statuses of {@link ApiResult}): the loading state ends as the answer arrives, the screen is
 * ready again after a save or a failure, and a failure carries its exception.
 */
public final class StatusEvents {
    private StatusEvents() {
    }

    /** The loading state ends (status 5). */
    public static ApiResult loading() {
        return new ApiResult(5, null, null);
    }

    /** Ready again (status 2). */
    public static ApiResult saved() {
        return new ApiResult(2, null, null);
    }

    /** The save failed with {@code e} (status 4). */
    public static ApiResult failed(GalteviaException e) {
        return new ApiResult(4, null, e);
    }
}
