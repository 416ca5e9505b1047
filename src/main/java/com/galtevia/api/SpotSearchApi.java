package com.galtevia.api;

import java.util.List;

/**
 * Looks up spots by id, by name, or as a list.
 */
public interface SpotSearchApi {
    qd.d_2 loadSpot(String id);

    qd.d_2 loadSpotByName(String name);

    qd.d_2 loadSpots(List id);
}
