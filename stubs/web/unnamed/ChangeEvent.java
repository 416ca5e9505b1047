/*
 * Stand-in for Compose's AnimationScope (the Compose animation copy in the web): the current value
 * of a running animation, whether it still runs, how to cancel it, and its velocity vector
 * (source) with the converter that turns the vector into a value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ChangeEvent {
    /** Turns an animation vector into the animated type (Compose's convertFromVector). */
    public static final class VectorConverter {
        public final Function1 transform;

        public VectorConverter(Function1 transform) {
            this.transform = transform;
        }
    }

    public MutableValueHolder value;
    public MutableValueHolder running;
    public Callback onCancel;
    public VectorConverter converter;
    public Object source;
}
