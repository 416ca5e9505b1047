package unnamed;

/** Stand-in for a listener key of the Play services ListenerHolder: identifies a registration by its listener and type. */
public final class k92 {
    public final Object listener;
    public final String type;

    public k92(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    /** The key's text form (type@identity), the tag the service keeps. */
    public String a() {
        return type + "@" + System.identityHashCode(listener);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k92 && ((k92) other).listener == listener && ((k92) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + type.hashCode();
    }
}
