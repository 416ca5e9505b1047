package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for kotlinx.coroutines' state flow as DataStore's in-memory cache holds it (the
 * internal StateFlowImpl): the current value, swapped atomically; a null value is stored as
 * {@link FlowMarkers#NULL_MARKER}, which compareAndSet also takes for null.
 */
public final class StateCell {
    private final AtomicReference<Object> state;

    public StateCell(Object initial) {
        this.state = new AtomicReference<>(initial == null ? FlowMarkers.NULL_MARKER : initial);
    }

    public Object getValue() {
        Object value = state.get();
        return value == FlowMarkers.NULL_MARKER ? null : value;
    }

    public void setValue(Object value) {
        state.set(value == null ? FlowMarkers.NULL_MARKER : value);
    }

    public boolean compareAndSet(Object expected, Object update) {
        Object expect = expected == null ? FlowMarkers.NULL_MARKER : expected;
        Object next = update == null ? FlowMarkers.NULL_MARKER : update;
        while (true) {
            Object current = state.get();
            if (current != expect && !current.equals(expect)) {
                return false;
            }
            if (state.compareAndSet(current, next)) {
                return true;
            }
        }
    }
}
