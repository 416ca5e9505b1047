/*
 * Tracks a remote service while it is connected. On client connect, it stores the handle, asks the
 * stub to initialize, and keeps the result of binding a CallbackBridge around itself. On
 * disconnect, both references are cleared so no stale handle or callback remains.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoteServiceConnection extends BaseServiceConnection {
    public final AtomicBoolean connectedFlag = new AtomicBoolean(false);
    public Context context;
    public ServiceListener listener;
    public MapMarkerDisplay serviceCallback;
    public ServiceHandle serviceHandle;

    @Override
    public final void onClientConnected(ServiceHandle serviceHandle) {
        this.serviceHandle = serviceHandle;
        // A RemoteException from initialize is caught and ignored, so the callback bridge is still
        // bound when initialization fails.
        try {
            ((ServiceStub) serviceHandle.service).initialize();
        } catch (RemoteException e) {
        }
        this.serviceCallback = serviceHandle.bind(new CallbackBridge(this));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.serviceHandle = null;
        this.serviceCallback = null;
    }
}
