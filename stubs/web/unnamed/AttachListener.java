/* Stand-in for Compose's attach listener of ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed: once the
   view is attached it installs the lifecycle-bound disposal and keeps its undo action in the shared reference. */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class AttachListener implements View.OnAttachStateChangeListener {
    public final androidx.compose.ui.platform.AbstractComposeView view;
    public final Ref.ObjectRef undo;
    public final byte kind;

    public AttachListener(androidx.compose.ui.platform.AbstractComposeView view, Ref.ObjectRef undo, byte kind) {
        this.view = view;
        this.undo = undo;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        view.removeOnAttachStateChangeListener(this);
        undo.element = new MiscHelper(kind).findLifecycleOwner(view);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
