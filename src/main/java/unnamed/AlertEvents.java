package unnamed;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.data.alertconfig.AlertConfig;

import result.ApiResult;

/**
 * The states the creation or a save of wind alert configs posts to AlertConfigViewModel's
 * alertConfigResult (statuses of {@link ApiResult}): the loading state ends, the created config is
 * delivered, a failure carries its exception, and the screen is ready again.
 */
public final class AlertEvents {
    private AlertEvents() {
    }

    /** The loading state ends (status 5). */
    public static ApiResult hideProgress() {
        return new ApiResult(5, null, null);
    }

    /** The created config (status 3). */
    public static ApiResult alertCreated(AlertConfig item) {
        return new ApiResult(3, item, null);
    }

    /** The creation failed with {@code e} (status 4). */
    public static ApiResult failure(GalteviaException e) {
        return new ApiResult(4, null, e);
    }

    /** Ready again after a save or a failure (status 2). */
    public static ApiResult reload() {
        return new ApiResult(2, null, null);
    }
}
