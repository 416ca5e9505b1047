/*
 * Mirrors into a shared AtomicBoolean whether the input method's insets are among the currently
 * controllable ones: a mask containing the ime type sets true, any other mask sets false, so other
 * threads can read it.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {

    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean imeVisible) {
        this.imeVisible = imeVisible;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        boolean isImeVisible = (typeMask & WindowInsets.Type.ime()) != 0;
        imeVisible.set(isImeVisible);
    }
}
