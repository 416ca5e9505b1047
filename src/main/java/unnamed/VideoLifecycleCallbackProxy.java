/*
 * Client proxy for a remote binder interface named by the descriptor string. Each notify method
 * sends a parcel from obtainData to the binder, using transaction code 1, 3 or 4.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class VideoLifecycleCallbackProxy extends BinderProxyBase implements IInterface {

    public VideoLifecycleCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", (byte) 8);
    }

    public final void notifyEventOne() {
        transact(obtainData(), 1);
    }

    public final void notifyEventThree() {
        transact(obtainData(), 3);
    }

    public final void notifyEventFour() {
        transact(obtainData(), 4);
    }
}
