/* Stand-in for protobuf-lite's UnknownFieldSetLite of a shaded protobuf-lite copy: fields kept by tag, in order. */
package unnamed;

public final class UnknownFieldsLite {
    public static final UnknownFieldsLite EMPTY = new UnknownFieldsLite(false);

    public final java.util.List<Integer> tags = new java.util.ArrayList<>();
    public final java.util.List<Object> values = new java.util.ArrayList<>();
    public boolean mutable;

    private UnknownFieldsLite(boolean mutable) {
        this.mutable = mutable;
    }

    public static UnknownFieldsLite newInstance() {
        return new UnknownFieldsLite(true);
    }

    public void store(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }
}
