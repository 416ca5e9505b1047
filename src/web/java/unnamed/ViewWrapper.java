package unnamed;

import android.view.View;

/**
 * The view a map's markers are drawn over (the map presenter's marker container): the marker
 * manager reads its bounds to find the markers in view. {@code kind} is the shrinker's role number
 * of the holder; the map's marker container is role 0.
 */
public final class ViewWrapper {
    public final View view;
    public final byte kind;

    public ViewWrapper(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }
}
