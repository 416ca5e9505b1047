/*
 * Final binder proxy that passes its binder, string and byte unchanged to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class IpcBinderStub extends BinderProxyBase {
    public IpcBinderStub(IBinder iBinder, String string, byte b) {
        super(iBinder, string, b);
    }
}
