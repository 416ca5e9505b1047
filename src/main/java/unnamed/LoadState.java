package unnamed;

import com.galtevia.data.ApiResult;

/**
 * The state of a page that loads one result (the spot report's no-data page, StateViewModel):
 * whether a load is running, and the last result.
 */
public final class LoadState {
    public final boolean loading;
    public final ApiResult result;

    public LoadState(boolean loading, ApiResult result) {
        this.loading = loading;
        this.result = result;
    }
}
