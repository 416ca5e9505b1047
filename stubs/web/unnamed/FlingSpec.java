/* Stand-in for Compose's fling behaviour given to a scroll animation. */
package unnamed;

public final class FlingSpec {
    public final float friction;

    public FlingSpec(float friction) {
        this.friction = friction;
    }
}
