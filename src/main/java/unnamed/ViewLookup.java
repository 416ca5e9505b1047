package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view lookup of a generated view binding: the view of that id below one of the root's
 * children (not the root itself), or null.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
