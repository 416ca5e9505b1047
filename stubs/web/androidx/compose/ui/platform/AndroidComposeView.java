package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.InsetsListener;

/**
 * Stand-in for Compose's AndroidComposeView (compose is not in the build): the view that hosts a
 * composition; its window-insets listener keeps the current insets and display cutouts.
 */
public class AndroidComposeView extends FrameLayout {
    private final InsetsListener insetsListener = new InsetsListener();

    public AndroidComposeView(Context context) {
        super(context);
    }

    public InsetsListener getInsetsListener() {
        return insetsListener;
    }
}
