package unnamed;

import com.galtevia.service.FavoriteService;

import kotlin.collections.EmptyList;

/**
 * Where the map's merged markers go (NotificationParams kind 23 merges the marker groups, flags the
 * user's favourites from {@link #favoriteService} and sets the resulting MapMarkerProps list into
 * {@link #markerSubject}, whose observers draw them). The favourites are set once the map has them.
 */
public final class MarkerPropsPublisher {
    public FavoriteService favoriteService;
    public final MapMarkerDisplay markerSubject = new MapMarkerDisplay(EmptyList.INSTANCE);
}
