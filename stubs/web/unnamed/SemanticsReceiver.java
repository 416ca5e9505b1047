package unnamed;

/** Stand-in for Compose's SemanticsPropertyReceiver (compose is not in the build). */
public interface SemanticsReceiver {
}
