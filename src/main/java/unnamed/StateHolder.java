package unnamed;

/** A screen state holder that starts with a value: the built MapMarkerDisplay's value, update and stream. */
public final class StateHolder extends MapMarkerDisplay {

    public StateHolder(final Object initial) {
        super(initial);
    }
}
