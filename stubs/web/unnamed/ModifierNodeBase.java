package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose UI's Modifier.Node: attached while its layout node is in the tree; callback is what a callback node calls. */
public class ModifierNodeBase {
    public boolean attached;
    public Function0 callback;
}
