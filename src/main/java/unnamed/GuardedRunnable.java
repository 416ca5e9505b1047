package unnamed;

public final class GuardedRunnable implements Runnable {
    public final Holder owner;
    public final Task2 input;

    public GuardedRunnable(Holder owner, Task2 input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final void run() {
        // Only complete the owner while this runnable is still its pending value
        if (owner.current == this) {
            Object result = Holder.compute(this.input);
            // The compare-and-set fails if the owner's value changed during compute, and then the
            // owner is not completed.
            if (Holder.state.compareAndSet(owner, this, result)) {
                Holder.complete(owner);
            }
        }
    }
}
