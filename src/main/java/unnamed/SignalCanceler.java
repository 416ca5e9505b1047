package unnamed;

import android.os.CancellationSignal;

public final class SignalCanceler implements UnaryFunction {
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
                UnitValue unitVar = UnitValue.INSTANCE;
                return unitVar;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                this.signal.cancel();
                return UnitValue.INSTANCE;
            }
        }
    }
}
