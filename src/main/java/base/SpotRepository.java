/*
 * Loads spots for a list of ids, emitted as an ApiResult holding a Spot collection.
 */
package base;

import com.galtevia.data.ApiResult;
import com.galtevia.data.Spot;

import java.util.Collection;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/** Spots by their ids. */
public interface SpotRepository {
    Observable<ApiResult<Collection<Spot>>> loadSpots(List<String> spotIds);
}
