package unnamed;

/**
 * Stand-in for AndroidX Navigation's back stack entry (NavBackStackEntry) as the navigator state
 * holds it; entries compare by identity.
 */
public final class StackEntry {
}
