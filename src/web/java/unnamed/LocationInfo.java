package unnamed;

/**
 * The place a forecast entry is for. Nothing in the app reads more of it than the reference its
 * ForecastEntry holds. (The Compose copy's set that DragHandler makes with new LocationInfo(0)
 * is androidx.collection's ArraySet: that file imports it.)
 */
public final class LocationInfo {
}
