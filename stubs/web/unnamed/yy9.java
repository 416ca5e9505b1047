package unnamed;

/** Stand-in for the ads SDK's connection state: the lock its listeners are told under (d). */
public final class yy9 {
    public final Object d = new Object();
}
