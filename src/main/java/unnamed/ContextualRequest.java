package unnamed;

public final class ContextualRequest extends BaseRequest {
    public ContextualRequest(ActionHandler capability, StreamEncoder pipelineTask) {
        super(capability, pipelineTask);
    }
}
