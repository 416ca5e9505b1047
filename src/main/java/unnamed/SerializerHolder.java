/*
 * serializer() returns ug4.a on each call, with no other state.
 */
package unnamed;

public final class SerializerHolder {
    public final z02 serializer() {
        return ug4.a;
    }
}
