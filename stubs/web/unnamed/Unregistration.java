/* Stand-in for the undo of a handler registration: clears the state's handler if it is still this one. */
package unnamed;

public final class Unregistration implements kotlin.jvm.functions.Function0 {
    public final NavigationEventHandler handler;
    public final NavigationEventState state;
    public final byte kind;

    public Unregistration(NavigationEventHandler handler, NavigationEventState state, byte kind) {
        this.handler = handler;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (state.handler == handler) {
            state.handler = null;
        }
        handler.isEnabled = false;
        return kotlin.Unit.INSTANCE;
    }
}
