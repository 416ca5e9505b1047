/* Stand-in for Compose's view composition strategy (ViewCompositionStrategy.installFor): ties disposal to a view and returns the undo action. */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ViewAttachedProvider {
    Function0 findLifecycleOwner(androidx.compose.ui.platform.AbstractComposeView view);
}
