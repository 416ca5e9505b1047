/*
 * Registers a select clause that waits for a job to finish, exposed as a three-argument function
 * reference. If the job is already complete, the select is resumed at once with Unit. Otherwise
 * the job is started if needed, and a completion handler is attached that the select disposes when
 * it completes.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.selects.SelectInstance;

public final class SelectOnJoinRegistrar extends MemberFunctionReference implements TriFunction {
    public static final SelectOnJoinRegistrar INSTANCE = new SelectOnJoinRegistrar(3, Completer.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object job, Object select, Object param) {
        Completer completer = (Completer) job;
        SelectInstance instance = (SelectInstance) select;
        int i = Completer.flags;
        Object state;
        // The loop re-reads the state until tryStart returns a non-negative result, so a state
        // changed by another thread is retried rather than acted on.
        do {
            state = completer.getState();
            if (!(state instanceof IncompleteState)) {
                instance.selectInRegistrationPhase(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        } while (completer.tryStart(state) < 0);
        // The handle returned by registerHandler is passed to disposeOnCompletion, so the handler
        // goes away once the select finishes.
        instance.disposeOnCompletion(JobHelpers.registerHandler(completer, true, new JoinHandler(completer, instance)));
        return Unit.INSTANCE;
    }

    public SelectOnJoinRegistrar(int arity, Class owner, String name, String signature, int x) {
        super(arity, owner, name, signature, x);
    }
}
