/*
 * Stand-in for the state flow inside Compose's Recomposer (kotlinx.coroutines' StateFlowImpl, whose
 * updateState is private): its current state, changed by transition.
 */
package unnamed;

public final class StateMachine {
    private Object state;

    public StateMachine(Object initial) {
        this.state = initial;
    }

    public synchronized Object getValue() {
        return state;
    }

    /**
     * Sets the state to update when it equals expected; a null expected sets it whatever it is.
     * Returns whether the state was set.
     */
    public synchronized boolean transition(Object expected, Object update) {
        if (expected != null && !expected.equals(state)) {
            return false;
        }
        state = update;
        return true;
    }
}
