package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Adds each invoked ListEntry to the bound receiver list and always returns Unit.
 */
public final class ResultForwarder extends BoundFunctionReference implements Function1 {
    public ResultForwarder(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        ListEntry entry = (ListEntry) p1;
        ((ObjectList) this.receiver).add(entry);
        return Unit.INSTANCE;
    }
}
