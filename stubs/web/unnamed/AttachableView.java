/* Stand-in for Compose's view host of a composition (AbstractComposeView). */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AttachableView extends FrameLayout {
    protected AttachableView(Context context) {
        super(context);
    }
}
