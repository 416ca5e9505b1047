package unnamed;

import base.SpotRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Loads the full spots of a nearby-spots answer (GalteviaTaskHolder kind 4) from the spot
 * repository, as one answer.
 */
public final class SpotListLoader {
    /** The spots by their ids, as one answer. */
    public interface SpotService {
        Single loadSpots(List spotIds);
    }

    public final SpotService spotService;

    public SpotListLoader(SpotRepository repository) {
        this.spotService = spotIds -> repository.loadSpots(spotIds).firstOrError();
    }
}
