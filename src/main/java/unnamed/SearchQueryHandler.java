package unnamed;

/**
 * A text search as the search field's text-change role (GalteviaTaskHolder's default kind) drives
 * it: the search's {@link #state}, and {@link #onQueryChanged}, told each new query before the
 * state takes it (a search runs it; the state then holds what was searched).
 */
public abstract class SearchQueryHandler {
    public final SearchState state = new SearchState();

    public abstract void onQueryChanged(String query);
}
