package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A page that lists items loaded from the server and offers a retry after a failed load
 * (ClickDispatcher kind 5 is its retry button).
 */
public abstract class ItemsFragment extends Fragment {
    /** Loads the items again. */
    public abstract void retry();
}
