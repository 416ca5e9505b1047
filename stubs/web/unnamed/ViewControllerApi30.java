package unnamed;

import android.view.View;

/** Stand-in for AndroidX core's WindowInsetsControllerCompat implementation on API 30+ (private there): the view it controls. */
public final class ViewControllerApi30 {
    public View view;
    public final byte kind;

    public ViewControllerApi30(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }
}
