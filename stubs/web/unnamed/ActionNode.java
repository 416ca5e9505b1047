/*
 * Stand-in for the Compose UI copy's modifier node that holds an action (ValueFactory's node): the
 * handler the node calls.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ActionNode extends ModifierNode {
    public Function1 action;
}
