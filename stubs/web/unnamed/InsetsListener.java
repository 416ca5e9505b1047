package unnamed;

import java.util.HashSet;

/** Stands in for Compose's window-insets listener of a compose view: active insets, their values and the display cutouts. */
public class InsetsListener {
    /** The insets types that are currently active. */
    public static final class ActiveInsets extends HashSet<Object> {
        public int count() {
            return size();
        }
    }

    public final ActiveInsets activeInsets = new ActiveInsets();
    public final InsetsMap insets = new InsetsMap();
    public final StateList cutoutStates = new StateList();
    public final RulerList cutoutRulers = new RulerList();
}
