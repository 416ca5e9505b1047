package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Lookups for view bindings: finds a view by id among the direct children of a root (as ViewBindings.findChildViewById does). */
public final class BindingViews {
    private BindingViews() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
