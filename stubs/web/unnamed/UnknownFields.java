/* Stand-in for protobuf's UnknownFieldSet of a shaded protobuf-lite copy: fields kept by tag, in order. */
package unnamed;

public final class UnknownFields {
    public static final UnknownFields EMPTY = new UnknownFields(false);

    public final java.util.List<Integer> tags = new java.util.ArrayList<>();
    public final java.util.List<Object> values = new java.util.ArrayList<>();
    public boolean mutable;

    private UnknownFields(boolean mutable) {
        this.mutable = mutable;
    }

    public static UnknownFields newInstance() {
        return new UnknownFields(true);
    }

    public void store(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }
}
