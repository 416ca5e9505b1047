/*
 * A Kotlin function object that cancels its CancellationSignal each time it is invoked and returns
 * Unit. Both mode branches behave the same. The argument is cast to Throwable but otherwise
 * unused, so a non-null argument of another type would fail the cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.os.CancellationSignal;

public final class SignalCanceler implements Function1 {
    public final byte mode;
    public final CancellationSignal signal;

    public SignalCanceler(CancellationSignal cancellationSignal, byte mode) {
        this.mode = mode;
        this.signal = cancellationSignal;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Throwable throwable = (Throwable) obj;
                this.signal.cancel();
                Unit unitVar = Unit.INSTANCE;
                return unitVar;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                this.signal.cancel();
                return Unit.INSTANCE;
            }
        }
    }
}
