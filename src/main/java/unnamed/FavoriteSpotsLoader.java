package unnamed;

import base.SpotRepository;

/** Loads the favourites' spots (TaggedTask's apply: the favourite ids in, their spots out in order). */
public final class FavoriteSpotsLoader {
    public final SpotRepository repository;

    public FavoriteSpotsLoader(SpotRepository repository) {
        this.repository = repository;
    }
}
