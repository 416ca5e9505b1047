/*
 * Bridges Android's ServiceConnection callbacks to a GmsClient. On connect, it installs a service
 * broker for the binder under the client's lock and then sends callback 0 with the client id. On
 * disconnect, it clears the broker under the same lock and posts message 6 to the client's
 * handler.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final GmsClient client;
    public final int clientId;

    public GmsServiceConnection(GmsClient client, int i) {
        this.client = client;
        this.clientId = i;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        GmsClient gmsClient = this.client;
        // A null binder is reported as error 16. Broker setup and the success callback are
        // skipped.
        if (iBinder == null) {
            gmsClient.reportError(16);
            return;
        }
        synchronized (gmsClient.getLock()) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // queryLocalInterface returns the broker object directly when it lives in this
            // process. Otherwise the raw binder is wrapped in a GmsServiceBrokerProxy for
            // cross-process calls.
            gmsClient.setServiceBroker((queryLocalInterface == null || !(queryLocalInterface instanceof GmsServiceBroker)) ? new GmsServiceBrokerProxy(iBinder) : (GmsServiceBroker) queryLocalInterface);
        }
        // The callback is sent after the lock is released, so listeners never run while holding
        // it.
        this.client.sendCallback(0, null, this.clientId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        GmsClient gmsClient = this.client;
        synchronized (gmsClient.getLock()) {
            gmsClient.setServiceBroker(null);
        }
        GmsClient gmsClient2 = this.client;
        int i = this.clientId;
        Handler handler = gmsClient2.handler;
        // obtainMessage carries the client id as arg1 and 1 as arg2.
        handler.sendMessage(handler.obtainMessage(6, i, 1));
    }
}
