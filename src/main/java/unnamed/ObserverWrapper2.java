package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to a function (R8 merged the app's small observer
 * lambdas into this class; {@code kind} tells which caller made it: 2 the email login page's
 * login state, 4 the sign-up password page's results).
 */
public final class ObserverWrapper2 implements Observer {
    public final Function1 function;
    public final byte kind;

    public ObserverWrapper2(Function1 function, byte kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
