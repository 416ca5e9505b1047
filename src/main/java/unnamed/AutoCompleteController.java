package unnamed;

import android.view.View;

import com.galtevia.search.SearchFilter;

import java.util.Collections;

import searchfilter.FilterCriterion;

/**
 * The older autocomplete screen's controller: the search container the list is sized to, the
 * list's adapter, the filter state the results are filtered with, and the search it runs again on
 * retry (MultiRoleHolder's default role shows its results).
 */
public final class AutoCompleteController {
    /** The screen's state: the search filter in force. */
    public static final class ViewModel {
        public final SearchContext.ValueChannel searchFilterState =
                new SearchContext.ValueChannel(new SearchFilter(Collections.<FilterCriterion>emptySet()));
    }

    public final View containerView;
    public final AutoCompleteAdapter adapter;
    public final ViewModel viewModel;
    private final Runnable search;

    public AutoCompleteController(View containerView, AutoCompleteAdapter adapter, ViewModel viewModel, Runnable search) {
        this.containerView = containerView;
        this.adapter = adapter;
        this.viewModel = viewModel;
        this.search = search;
    }

    /** Runs the search again (after an error). */
    public void search() {
        search.run();
    }
}
