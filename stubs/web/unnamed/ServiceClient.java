/*
 * Stand-in for the ads SDK's Play services client of its signal service (play-services-ads is not
 * served): a client bound to the ads service of Play services, whose callbacks learn when it
 * connects. No ads service answers here, so it never connects and has no service to hand out.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceClient {
    public final int minApkVersion;
    public final vq connectionCallbacks;
    public final wq failedListener;
    public final Context context;
    public final Looper looper;
    private ServiceProxy service;
    private boolean connecting;

    public ServiceClient(int minApkVersion, vq connectionCallbacks, wq failedListener, Context context, Looper looper) {
        this.minApkVersion = minApkVersion;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
        this.context = context;
        this.looper = looper;
    }

    public synchronized boolean isConnected() {
        return service != null;
    }

    public synchronized boolean isConnecting() {
        return connecting;
    }

    public synchronized void disconnect() {
        service = null;
        connecting = false;
    }

    /** The bound service; only while connected, as with any Play services client. */
    public synchronized ServiceProxy getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
