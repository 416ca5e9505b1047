package unnamed;

/** A request for an action that an event scheduler may take (handles(request) says whether it does). */
public class ActionRequest {
    public final String action;
    public final Object argument;

    public ActionRequest(String action, Object argument) {
        this.action = action;
        this.argument = argument;
    }
}
