package unnamed;

/** Stands in for Compose runtime's recompose scope, the key an invalidation is scheduled for. */
public class EventKey {
}
