/*
 * Implements zg9 over r45, only forwarding binder, descriptor and tag.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceStubProxy extends r45 implements zg9 {
    public ServiceStubProxy(IBinder binder, String descriptor, byte tag) {
        super(binder, descriptor, tag);
    }
}
