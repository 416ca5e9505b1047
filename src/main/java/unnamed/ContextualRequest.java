/*
 * Passes a capability function and a stream encoder unchanged to BaseRequest and adds nothing of
 * its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContextualRequest extends BaseRequest {
    public ContextualRequest(Function1 capability, StreamEncoder pipelineTask) {
        super(capability, pipelineTask);
    }
}
