/*
 * Final proxy that passes a binder, an interface descriptor and a kind byte to its base.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderProxyBase {
   public RemoteServiceProxy(IBinder binder, String descriptor, byte kind) {
      super(binder, descriptor, kind);
   }
}
