package unnamed;

import com.galtevia.data.ApiResult;

import io.reactivex.rxjava3.core.Single;

/**
 * The past reports of a spot (PastReportsData), since a time (ms, UTC) or, with 0, for the
 * server's default span.
 */
public interface SpotReportSource {
    Single<ApiResult> getReports(String spotId, long since);
}
