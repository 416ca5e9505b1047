package unnamed;

/** Stand-in for the Play services client's connection-failed listener (n: the failed connection result). */
public interface wq {
    void n(oa0 result);
}
