/*
 * Declares loading tiles for a TileNumber and layer name, with an allowCachedOnError flag,
 * returning a Single.
 */
package com.galtevia.api;

import com.galtevia.data.maps.TileNumber;

public interface TileApi {
    io.reactivex.rxjava3.core.Single loadTiles(TileNumber tileNumber, String layer, boolean allowCachedOnError);
}
