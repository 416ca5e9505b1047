/* Stand-in for Compose's undo action that removes a pending attach listener from its view. */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetachRunnable implements Function0 {
    public final View view;
    public final View.OnAttachStateChangeListener listener;
    public final byte kind;

    public DetachRunnable(View view, View.OnAttachStateChangeListener listener, byte kind) {
        this.view = view;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        view.removeOnAttachStateChangeListener(listener);
        return Unit.INSTANCE;
    }
}
