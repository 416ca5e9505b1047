/* Stand-in for material's inset-to-padding listener (ViewUtils.OnApplyWindowInsetsListener), merged into MiscHelper. */
package unnamed;

import android.view.View;

public interface PaddingListener {
    PaddingInsets applyPaddingInsets(View view, PaddingInsets insets, InsetsPadding initialPadding);
}
