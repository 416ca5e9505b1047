/*
 * Mutable holder for a view's payload, state function, listener, style and handler, plus enabled,
 * visible and closed flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ViewState {
    public Object payload;
    public Function2 state;
    public EventListener listener;
    public boolean enabled;
    public boolean visible;
    public StyleController style;
    public EventHandler handler;
    public boolean closed;
}
