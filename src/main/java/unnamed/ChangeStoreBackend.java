package unnamed;

import android.content.SharedPreferences;

import java.util.List;

/**
 * Where a ChangeStore keeps its changes: the time of the last change in shared preferences (made
 * on first use), the items in a table.
 */
public final class ChangeStoreBackend {
    /** The table of changed items. */
    public interface Storage {
        void replaceAll(List items);

        List getAll();
    }

    public final LazyValue<SharedPreferences> preferences;
    public final Storage storage;

    public ChangeStoreBackend(LazyValue<SharedPreferences> preferences, Storage storage) {
        this.preferences = preferences;
        this.storage = storage;
    }
}
