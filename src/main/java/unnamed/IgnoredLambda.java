package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * PolyHolder's default role keeps this callback in its third slot (an R8 lambda group of the
 * first commit); nothing reads its result, so invoking it does nothing.
 */
public final class IgnoredLambda implements Function1<Object, Unit> {
    @Override
    public Unit invoke(Object value) {
        return Unit.INSTANCE;
    }
}
