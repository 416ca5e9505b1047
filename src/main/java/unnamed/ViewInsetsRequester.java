/*
 * One-shot listener: on the first attach it unregisters itself, then asks the view to apply window
 * insets again. Removing itself first means later attaches do not repeat the request, and
 * detaching does nothing.
 */
package unnamed;

import android.view.View;

public final class ViewInsetsRequester implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
