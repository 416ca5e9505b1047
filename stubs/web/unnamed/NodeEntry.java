/* Stand-in for a reusable node (ComposeNodeLifecycleCallback) that is deactivated instead of dropped (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface NodeEntry {
    void onDeactivate();
}
