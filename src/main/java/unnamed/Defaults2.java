package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.PinnableContainerKt;

public abstract class Defaults2 {
    /**
     * Created once during class initialization and shared by every reader. Compose's
     * LocalPinnableContainer (compositionLocalOf { null }): the focusable node reads it to pin
     * itself while focused (TaskDispatcher kind 13).
     */
    public static final ProvidableCompositionLocal DEFAULT_CONFIG;

    static {
        DEFAULT_CONFIG = PinnableContainerKt.getLocalPinnableContainer();
    }
}
