package unnamed;

/** Stand-in for Compose's SemanticsConfiguration (compose is not in the build): its properties and whether it merges or clears descendants. */
public class SemanticsConfig implements SemanticsReceiver {
    public final java.util.Map<Object, Object> properties = new java.util.LinkedHashMap<>();
    public boolean isMerging;
    public boolean isClearing;
}
