/* Stand-in for Compose's undo action that runs whichever undo action the shared reference holds now. */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class DetachCallback implements Function0 {
    public final Ref.ObjectRef undo;
    public final byte kind;

    public DetachCallback(Ref.ObjectRef undo, byte kind) {
        this.undo = undo;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object action = undo.element;
        if (action instanceof Function0) {
            ((Function0) action).invoke();
        }
        return Unit.INSTANCE;
    }
}
