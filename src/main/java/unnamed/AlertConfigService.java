package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.data.alertconfig.AlertConfig;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/** The signed-in user's alert configs on the backend (AlertConfigApi). */
public interface AlertConfigService {
    /** The list (ApiResult of List of AlertConfig); upgradeForUser asks the server to raise old configs. */
    Single<ApiResult> fetchAll(boolean refreshCache, boolean upgradeForUser);

    /** ApiResult of Boolean. */
    Single<ApiResult> update(AlertConfig alertConfig);

    /** ApiResult of Boolean. */
    Single<ApiResult> delete(int alertId);

    /** ApiResult of the new config's id. */
    Single<ApiResult> create(AlertConfig item);

    /** Replaces all configs (ApiResult of Boolean). */
    Single<ApiResult> createAll(List items);
}
