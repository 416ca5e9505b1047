/* Stand-in for Compose foundation's scrollBy as the web's copy calls it: applies delta pixels to the target and answers the part consumed. */
package unnamed;

public interface ScrollConsumer {
    float consume(ScrollTarget target, float delta);
}
