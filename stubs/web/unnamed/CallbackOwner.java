package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for a library-internal holder of a one-argument callback (TaskDispatcher kind 7). */
public final class CallbackOwner {
    public final Function1<CallbackArgument, ?> callback;

    public CallbackOwner(Function1<CallbackArgument, ?> callback) {
        this.callback = callback;
    }
}
