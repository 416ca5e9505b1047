/*
 * Stand-in for protobuf-lite's raw message info (RawMessageInfo) of a shaded protobuf copy, as the
 * generated messages of the ads SDK and the app's stores build it in their dynamic method: the
 * default instance, the encoded field info and its objects (beside MessageInfo, the same class
 * under the name other messages use).
 */
package unnamed;

public final class MessageInfo2 {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo2(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
