package unnamed;

import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.api.sync.SyncPushResult;
import com.galtevia.data.ApiResult;
import com.galtevia.data.HttpResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns the server's answer to a pushed sync into a {@link SyncPushResult}; an answer that cannot
 * be read becomes an error result.
 */
public final class SyncResponseMapper implements Function<ApiResult, ApiResult> {
    private final SyncRequest2 request;

    public SyncResponseMapper(SyncRequest2 request) {
        this.request = request;
    }

    @Override
    public ApiResult apply(ApiResult result) {
        HttpResponse response = (HttpResponse) result.getData();
        if (result.getException() != null || response == null) {
            return result;
        }
        try {
            SyncPushResult push = SyncRequest2.parseSyncPushResult(response.getResponseCode(), response.getBody());
            return ApiResult.Companion.from(result, push);
        } catch (GalteviaJSONParsingException e) {
            return ApiResult.Companion.error(e);
        }
    }
}
