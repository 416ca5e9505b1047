package unnamed;

/** Stand-in for firebase-encoders' ObjectEncoder (copy inside the transport library of the GMS/ads SDK). */
public interface cx0 {
    void a(Object value, ye3 context) throws java.io.IOException;
}
