package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

/** Stands in for the Compose node that provides the window-insets rulers of its compose view. */
public class InsetsRulerProvider {
    public final AndroidComposeView composeView;

    public InsetsRulerProvider(AndroidComposeView composeView) {
        this.composeView = composeView;
    }
}
