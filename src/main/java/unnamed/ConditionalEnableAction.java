/*
 * Sets the enabled state of the target passed in: enabled only when the stored flag is false and
 * the supplied condition returns true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConditionalEnableAction extends LambdaBase implements Function1 {
    public final boolean enabled;
    public final Function0 condition;

    /**
     * The condition is run only when the stored flag is false, because of short-circuit
     * evaluation. For example, flag true gives setEnabled(false) without calling it, and flag
     * false with condition true gives setEnabled(true).
     */
    @Override
    public final Object invoke(Object target) {
        ((EnableTarget) target).setEnabled(!this.enabled && (Boolean) this.condition.invoke());
        return Unit.INSTANCE;
    }

    public ConditionalEnableAction(boolean enabled, Function0 condition) {

        super(1);
        this.enabled = enabled;
        this.condition = condition;
    }
}
