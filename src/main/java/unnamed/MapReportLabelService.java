package unnamed;

import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.core.Single;

/**
 * Loads the live-report labels of the map tiles in view (MultiTypeDelegate kind 20, on the
 * report layer): the report markers of each tile, from the cache unless forceReload allows a
 * network request.
 */
public interface MapReportLabelService {
    Single<List<com.galtevia.data.MapMarker>> loadLabels(Set tiles, boolean forceReload);
}
