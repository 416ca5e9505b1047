/* Stand-in for Compose foundation's scrollBy in a fling (the Compose copy in the web): applies delta pixels and answers the part consumed. */
package unnamed;

public interface Smoother {
    float dampen(float delta);
}
