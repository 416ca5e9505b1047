/*
 * Final subclass handing its binder, string and byte to BinderProxyBase unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy2 extends BinderProxyBase {

    public BinderProxy2(IBinder iBinder, String string, byte b) {
        super(iBinder, string, b);
    }

}
