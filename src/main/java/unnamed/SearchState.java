package unnamed;

/**
 * The text search's state: the query typed so far (an empty text at first). GalteviaTaskHolder's
 * text-change role sets it when the field's text differs from it.
 */
public final class SearchState {
    public final MapMarkerDisplay query = new MapMarkerDisplay("");
}
