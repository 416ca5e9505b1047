/* Stand-in for Compose's forwarding scroll scope of a running scroll animation. */
package unnamed;

public final class ScrollContext {
    public final FloatConverter state;

    public ScrollContext(FloatConverter state) {
        this.state = state;
    }
}
