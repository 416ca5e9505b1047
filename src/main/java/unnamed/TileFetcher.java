package unnamed;

/** Loads one map tile for a key (a tile layer and time). */
public interface TileFetcher {
    Object fetch(TileCoordinate tile, String key);
}
