package unnamed;

/** Stand-in for the ads SDK's connection holder: the client it connects (b). */
public final class kl1 {
    public final pc6 b;

    public kl1(pc6 client) {
        this.b = client;
    }
}
