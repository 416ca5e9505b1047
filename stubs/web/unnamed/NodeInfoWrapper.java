package unnamed;

/** Stand-in for AndroidX's AccessibilityNodeInfoCompat as Compose keeps it (compose is not in the build): the platform node info. */
public class NodeInfoWrapper {
    public android.view.accessibility.AccessibilityNodeInfo info;
}
