/*
 * Runnable that calls dispatch on a Dispatcher. Action codes 0 to 3 just dispatch, while any other
 * code first sets the dispatcher's flag to false and then dispatches.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final byte action;
    public final Dispatcher target;

    public DispatchRunnable2(Dispatcher dispatcher, byte b) {
        this.action = b;
        this.target = dispatcher;
    }

    @Override
    public final void run() {
        byte b = this.action;
        Dispatcher dispatcher = this.target;
        switch (b) {
            case 0:
                dispatcher.dispatch();
                return;
            case 1:
                dispatcher.dispatch();
                return;
            case 2:
                dispatcher.dispatch();
                return;
            case 3:
                dispatcher.dispatch();
                return;
            default:
                dispatcher.flag.set(false);
                dispatcher.dispatch();
                return;
        }
    }
}
