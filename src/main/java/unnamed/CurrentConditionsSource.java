package unnamed;

import com.galtevia.data.ApiResult;

import io.reactivex.rxjava3.core.Single;

import java.util.Collection;

/**
 * Current conditions of one spot, or of many keyed by spot id.
 */
public interface CurrentConditionsSource {
    Single<ApiResult> getCurrentConditions(String spotId, ReportSource source);

    Single<ApiResult> getCurrentConditionsBatch(Collection spotIds, ReportSource source);
}
