/*
 * Runnable that defers one of two calls on a DispatchTarget: mode 0 runs process(false), and every
 * other mode value runs finish().
 */
package unnamed;

public final class RunnableDispatch implements Runnable {
    public final byte mode;
    public final DispatchTarget target;

    public RunnableDispatch(DispatchTarget dispatchTarget, byte mode) {
        this.mode = mode;
        this.target = dispatchTarget;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                target.process(false);
                break;
            }
            default: {
                target.finish();
                break;
            }
        }
    }
}
