/*
 * setIndex runs c() first, then passes the index to w on b cast to qb9.
 */
package unnamed;

public final class PagerIndexController extends mj5 {

    public final void setIndex(int i) {
        c();
        ((qb9) b).w(i);
    }

    public PagerIndexController(qj5 message) {
        super(message);
    }
}
