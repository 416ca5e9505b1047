package unnamed;

import io.reactivex.rxjava3.core.Observable;

/** Loads one spot by its id; the stream gives the spot's ApiResult (a cached one first where a cache stands in front). */
public interface SpotFetcher {
    Observable fetch(String spotId);
}
