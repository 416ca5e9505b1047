package com.galtevia.service;

import com.galtevia.data.maps.TileNumber;

/**
 * Inherits setLimit as well; loadMask takes a tile and a domain string.
 */
public interface DomainMaskLoader extends ServiceWithLimit {

    qd.j loadMask(TileNumber tile, String domain);
}
