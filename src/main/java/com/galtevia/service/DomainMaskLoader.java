/*
 * Limit-settable service whose one own method returns an RxJava Single for a tile and domain.
 */
package com.galtevia.service;

import com.galtevia.data.maps.TileNumber;

public interface DomainMaskLoader extends ServiceWithLimit {

    io.reactivex.rxjava3.core.Single loadMask(TileNumber tile, String domain);
}
