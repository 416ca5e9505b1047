package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for a Compose modifier node that calls back when its layout is placed (while attached). */
public class CallbackNode extends ModifierNodeBase {
    public CallbackNode(Function0 callback) {
        this.callback = callback;
    }
}
