package unnamed;

/** Stand-in for the Play services ConnectionResult a failed connection reports (its status code). */
public final class oa0 {
    public final int b;

    public oa0(int statusCode) {
        this.b = statusCode;
    }
}
