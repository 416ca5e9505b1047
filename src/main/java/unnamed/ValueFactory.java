/*
 * Modifier element that creates an ActionNode carrying the stored function; on update it swaps in
 * a new function only when the reference differs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class ValueFactory extends NodeElement {

    public final Function1 value;

    public ValueFactory(Function1 actionHandler) {
        this.value = actionHandler;
    }

    @Override
    public final ModifierNode create() {
        ActionNode node = new ActionNode();
        node.action = this.value;
        return node;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValueFactory)) {
            return false;
        }
        ValueFactory node = (ValueFactory) o;
        // Equality is by function identity, so elements built from distinct but equivalent lambdas
        // differ; hashCode uses the same function, keeping the two consistent.
        return node.value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ActionNode node = (ActionNode) modifierNode;
        Function1 action = node.action;
        Function1 value2 = this.value;
        if (value2 != action) {
            node.action = value2;
        }
    }
}
