package unnamed;

import android.view.View;

/** Stand-in for AndroidX core's WindowInsetsControllerCompat implementation before API 30 (private there): the view it controls. */
public final class ViewControllerLegacy {
    public final View view;
    public final byte kind;

    public ViewControllerLegacy(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }
}
