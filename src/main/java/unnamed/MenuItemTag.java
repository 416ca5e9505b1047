package unnamed;

import com.galtevia.forecast.map.data.MarkerOverlay;

/**
 * What an item of the map menu's marker-layer popup stands for: a marker layer (spots, live
 * measurements, favourites, webcams, none), or, under live measurements, the weather parameter
 * their labels show. The other one is null.
 */
public final class MenuItemTag {
    public final MarkerOverlay markerOverlay;
    public final WeatherParameter parameter;

    public MenuItemTag(MarkerOverlay markerOverlay, WeatherParameter parameter) {
        this.markerOverlay = markerOverlay;
        this.parameter = parameter;
    }
}
