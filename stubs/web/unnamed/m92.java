package unnamed;

/** Stand-in for the Play services ListenerHolder: a listener and its key. */
public final class m92 {
    public final Object a;
    public final k92 b;

    public m92(Object listener) {
        this.a = listener;
        this.b = new k92(listener, listener.getClass().getSimpleName());
    }
}
