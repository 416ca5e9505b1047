package unnamed;

/** Stand-in for an ads-SDK internal constant holder (en.f is the default instance passed to qp3). */
public final class en {
    public static final en f = new en();
}
