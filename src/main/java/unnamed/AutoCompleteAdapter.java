package unnamed;

import com.galtevia.api.data.AutoCompleteSearchResult;
import com.galtevia.data.Spot;

import java.util.Collections;
import java.util.List;

/**
 * The older autocomplete screen's list: its rows (AutoCompleteItem) and the search result, favorite
 * ids and own spots they were built from.
 */
public final class AutoCompleteAdapter {
    /** The rows shown; submit replaces them. */
    public static final class ListDiffer {
        public List<AutoCompleteItem> items = Collections.emptyList();

        public void submit(List<AutoCompleteItem> newItems) {
            this.items = newItems;
        }
    }

    public final ListDiffer listDiffer = new ListDiffer();
    public boolean dataLoaded;
    public AutoCompleteSearchResult searchResult;
    public List<String> favoriteIds;
    public List<Spot> mySpots;
}
