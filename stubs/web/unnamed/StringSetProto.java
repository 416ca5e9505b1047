/* Stand-in for the string set message of DataStore preferences' proto (PreferencesProto, on its shaded protobuf-lite copy). */
package unnamed;

public final class StringSetProto extends GeneratedMessageBase2 {
    private static final StringSetProto DEFAULT_INSTANCE = new StringSetProto();
    private final ProtoStringList strings = new ProtoStringList();

    private StringSetProto() {
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public void addAllStrings(Iterable values) {
        PresenterBase.addAll(values, strings);
    }

    public ProtoStringList getStrings() {
        return strings;
    }
}
