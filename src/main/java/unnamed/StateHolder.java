package unnamed;

public final class StateHolder {
    public final StateSource source;
    public final MutableBuffer buffer;

    public StateHolder(final StateSource source) {
        this.source = source;
        this.buffer = new MutableBuffer((byte) 2);
    }
}
