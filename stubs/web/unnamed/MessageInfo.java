/* Stand-in for protobuf-lite's raw message info (RawMessageInfo) of a shaded protobuf copy: the default instance, the encoded field info and its objects. */
package unnamed;

public final class MessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
