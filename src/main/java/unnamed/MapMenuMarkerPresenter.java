package unnamed;

/**
 * Made by PolyHolder kind 27 (a Dagger provider role nothing constructs): the map menu's binding and
 * marker display with the helpers it was given; it holds them.
 */
public final class MapMenuMarkerPresenter {
    public final go0 labels;
    public final MultiRoleHelper helper;
    public final MarkerMenuSource source;
    public final MapMenuBinding menuBinding;
    public final MapMarkerDisplay markerDisplay;

    public MapMenuMarkerPresenter(go0 labels, MultiRoleHelper helper, MarkerMenuSource source,
            MapMenuBinding menuBinding, MapMarkerDisplay markerDisplay) {
        this.labels = labels;
        this.helper = helper;
        this.source = source;
        this.menuBinding = menuBinding;
        this.markerDisplay = markerDisplay;
    }
}
