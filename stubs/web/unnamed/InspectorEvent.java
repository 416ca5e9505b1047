package unnamed;

/** Stand-in for Compose's inspector node event (compose is not in the build): node, data and parent. */
public class InspectorEvent {
    public int nodeId;
    public Object data;
    public int parentId;
}
