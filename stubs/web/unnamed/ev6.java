package unnamed;

/** Stand-in for the callbacks of a Play services connection the ads SDK waits on: the connected service or the failure. */
public interface ev6 {
    void a(pk6 service);

    void b(Throwable failure);
}
