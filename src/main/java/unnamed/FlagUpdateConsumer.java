/*
 * Reacts to events by switching the target holder's FlagState. Mode 0 sets active to true and
 * calls refresh(), and any other mode sets it to false without a refresh.
 */
package unnamed;

import java.util.Map;

public final class FlagUpdateConsumer implements Consumer {

    public final FlagHolder target;

    public final byte mode;

    @Override
    public final void onEvent(Object event, Map defaults) {
        switch (mode) {
            case 0:
                UpdateEvent e = (UpdateEvent) event;
                FlagState s = this.target.state;
                s.active = true;
                s.refresh();
                return;
            default:
                e = (UpdateEvent) event;
                s = this.target.state;
                s.active = false;
                return;
        }
    }

    public FlagUpdateConsumer(FlagHolder holder, byte mode) {
        super();
        this.mode = mode;
        this.target = holder;
    }
}
