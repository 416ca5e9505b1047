/*
 * Wraps a Dispatcher in a Kotlin Function0, so invoking it calls dispatch once and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DeferredAction implements Function0
{
    public final byte kind;
    public final Dispatcher target;

    public DeferredAction(Dispatcher dispatcher, byte b) {
        this.kind = b;
        this.target = dispatcher;
    }

    @Override
    public final Object invoke() {
        // Every kind value, 0 or any other, leads to one dispatch() call followed by returning
        // Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                Unit unitValue = Unit.INSTANCE;
                this.target.dispatch();
                return unitValue;
            default:
                unitValue = Unit.INSTANCE;
                this.target.dispatch();
                return unitValue;
        }
    }
}
