/* Stand-in for protobuf-lite's GeneratedMessageLite.Builder of a shaded protobuf-lite copy: fills a fresh instance of the message. */
package unnamed;

public class PresenterBase {
    public final GeneratedMessageBase2 defaultInstance;
    public GeneratedMessageBase2 instance;
    private boolean built;

    public PresenterBase(GeneratedMessageBase2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMutableInstance();
    }

    /** Called before each change; a builder whose message was already built is not changed again. */
    public void copyOnWrite() {
        if (built) {
            throw new IllegalStateException("Builder used after build()");
        }
    }

    public GeneratedMessageBase2 build() {
        built = true;
        return instance;
    }

    public static void addAll(Iterable values, java.util.List list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
