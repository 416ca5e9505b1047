/*
 * Two-argument suspend lambda that sets a captured value on an AuthInfo target. invoke builds a
 * fresh copy bound to the given continuation through create and runs its body at once. The body
 * checks the incoming result and then calls setTarget; both kinds run the same steps. The body
 * returns Unit without suspending.
 */
package unnamed;

import kotlin.Unit;

public final class SuspendLambdaTask
        extends SuspendLambdaBase
        implements TwoArgSuspendFunction {

    public final byte kind;

    public final AuthInfo target;
    public final Object value;

    public SuspendLambdaTask(AuthInfo target, Object value, SuspendContinuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final SuspendLambdaTask create(Object input, SuspendContinuation completion) {
        byte kind = this.kind;
        Object value = this.value;
        AuthInfo target = this.target;
        switch (kind) {
            case 0: {
                return new SuspendLambdaTask(target, value, completion, (byte) 0);
            }
            default: {
                return new SuspendLambdaTask(target, value, completion, (byte) 1);
            }
        }

    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte kind = this.kind;
        Unit obj = Unit.INSTANCE;
        CoroutineScopeHolder re = (CoroutineScopeHolder) scope;
        SuspendContinuation qd = (SuspendContinuation) continuation;
        switch (kind) {
            case 0: {
                ((SuspendLambdaTask) create(re, qd)).invokeSuspend(obj);
                return obj;
            }
            default: {
                ((SuspendLambdaTask) create(re, qd)).invokeSuspend(obj);
                return obj;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        Unit obj = Unit.INSTANCE;
        Object value = this.value;
        AuthInfo holder = this.target;
        switch (kind) {
            case 0: {
                // setTarget runs only if throwOnFailure returns for the incoming result.
                ResourceStrings.throwOnFailure(result);
                holder.setTarget(value);
                return obj;
            }
            default: {
                ResourceStrings.throwOnFailure(result);
                holder.setTarget(value);
                return obj;
            }
        }

    }
}
