package unnamed;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  the SDK's clock/executor service
 * handed to the consent components.
 */
public class vt6 {
}
