package unnamed;

import com.galtevia.data.ApiResult;

import kotlin.jvm.functions.Function0;

/**
 * What a loader with an input shows: whether a fetch runs, whether one has finished, whether it failed, the last
 * result, the action that fetches again, and which step set this state (for the log).
 */
public final class ParamLoaderState {
    public final boolean loading;
    public final boolean loaded;
    public final boolean failed;
    public final ApiResult result;
    public final Function0 retry;
    public final String source;

    public ParamLoaderState(boolean loading, boolean loaded, boolean failed, ApiResult result, Function0 retry, String source) {
        this.loading = loading;
        this.loaded = loaded;
        this.failed = failed;
        this.result = result;
        this.retry = retry;
        this.source = source;
    }
}
