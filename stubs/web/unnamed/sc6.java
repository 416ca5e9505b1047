package unnamed;

/** Stand-in for the ads SDK's waiting connection listener: told the connection failed. */
public interface sc6 {
    void b(RuntimeException failure);
}
