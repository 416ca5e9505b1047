package unnamed;

import com.galtevia.data.ApiResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns the parsed nearby-spots answer (ResponseParser kind 6: NearbySpot items) into the
 * SpotEntry items the no-data page's list narrows, shows and reloads. A result without data is
 * passed on as it is; time data and error are kept.
 */
public final class NearbySpotEntries implements Function<ApiResult, ApiResult> {
    @Override
    public ApiResult apply(ApiResult parsed) {
        List nearby = (List) parsed.getDataValue();
        if (nearby == null) {
            return parsed;
        }
        ArrayList<SpotEntry> entries = new ArrayList<>(nearby.size());
        for (Object item : nearby) {
            NearbySpot spot = (NearbySpot) item;
            entries.add(new SpotEntry(spot.spot, spot.distance, spot.direction));
        }
        return ApiResult.withData(parsed, entries);
    }
}
