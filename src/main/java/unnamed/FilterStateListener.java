package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Hides the search filter sheet when its screen stops (kind 0). */
public final class FilterStateListener implements DefaultLifecycleObserver {
    public final SearchFilterSheet sheet;
    public final byte kind;

    public FilterStateListener(SearchFilterSheet sheet, byte kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        sheet.dismiss();
    }
}
