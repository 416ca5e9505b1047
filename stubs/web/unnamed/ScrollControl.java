package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's scrollable state (foundation is not served): feeds scroll deltas to the
 * state, runs a scroll block under a mutation scope, and tells whether a scroll is in progress.
 */
public interface ScrollControl {
    float consumeDelta(float delta);

    Object scroll(ActionContext priority, Function2 block, InterceptedContinuation continuation);

    boolean isBusy();
}
