package unnamed;

/** Stands in for an SDK-internal message handler: forwards each message with its arguments to its dispatcher. */
public class Handler2 {
    public interface MessageDispatcher {
        void dispatch(Message2 message, Arguments arguments);
    }

    public final MessageDispatcher dispatcher;

    public Handler2(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
