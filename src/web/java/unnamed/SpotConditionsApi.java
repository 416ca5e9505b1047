package unnamed;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;

/** The backend's current conditions of several spots, as one ApiResult of a map of spot id to CurrentConditions. */
public interface SpotConditionsApi {
    Observable fetch(Collection spotIds, FetchOptions options);
}
