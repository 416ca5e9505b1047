package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.data.Optional;
import com.galtevia.service.ISessionService;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The backend API client: each call answers on the given scheduler with an ApiResult whose data is
 * the response (HttpResponse) or fails with a GalteviaException.
 */
public interface ApiClient {
    Single<ApiResult> get(String dest, Scheduler scheduler);

    Single<ApiResult> getUncached(String dest, Scheduler scheduler);

    Single<ApiResult> getFromCache(String dest, Scheduler scheduler);

    Single<ApiResult> getIfModified(String dest, long lastUpdate, Scheduler scheduler);

    Single<ApiResult> getImage(String dest, Scheduler scheduler);

    Single<ApiResult> post(String dest, String postData, Scheduler scheduler);

    Single<ApiResult> put(String dest, String postData, Scheduler scheduler);

    Single<ApiResult> delete(String dest, Scheduler scheduler);

    MutableStateFlow<Optional<Long>> getServerTimeOffset();

    void clearRetryAfter();

    ISessionService getSession();
}
