package unnamed;

/** Stand-in for Compose's NodeChain (compose is not in the build): the head and tail of a layout node's modifier nodes. */
public class NodeChain {
    public ModifierNode head;
    public ModifierNode tail;
}
