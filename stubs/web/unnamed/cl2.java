package unnamed;

/** Stand-in for firebase-auth's multi-factor resolver data: the session (b) and the enrolled factors (c). */
public final class cl2 {
    public Object b;
    public Object c;
}
