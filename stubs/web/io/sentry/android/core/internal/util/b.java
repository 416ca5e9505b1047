package io.sentry.android.core.internal.util;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import io.sentry.IConnectionStatusProvider.ConnectionStatus;
import io.sentry.IConnectionStatusProvider.IConnectionStatusObserver;
import io.sentry.SentryOptions;
import io.sentry.transport.ICurrentDateProvider;
import io.sentry.util.AutoClosableReentrantLock;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the connection status provider of an obfuscated Sentry SDK copy (Sentry's
 * AndroidConnectionStatusProvider under its shipped name), whose network callback the app's
 * decompiled unnamed.MultiCallback (kind 3) is. Holds the fields and methods that callback uses:
 * the current network ({@code I}) and its capabilities ({@code i}), whether the first onAvailable
 * was forwarded ({@code K}), the cache stamp ({@code J}) and its clock ({@code d}), the status
 * observers ({@code e}) under lock {@code g}, the SDK options ({@code b}), and the child network
 * callbacks ({@code O}) under lock {@code N} with the capabilities ({@code Q}) and transports
 * ({@code P}) whose change counts.
 */
public final class b {
    public static final AutoClosableReentrantLock N = new AutoClosableReentrantLock();
    public static final ArrayList<ConnectivityManager.NetworkCallback> O = new ArrayList<>();
    public static final int[] P = {
            NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR,
            NetworkCapabilities.TRANSPORT_ETHERNET, NetworkCapabilities.TRANSPORT_BLUETOOTH};
    public static final int[] Q = {
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED};

    public final SentryOptions b;
    public final ICurrentDateProvider d;
    public final ArrayList<IConnectionStatusObserver> e = new ArrayList<>();
    public final AutoClosableReentrantLock g = new AutoClosableReentrantLock();
    public final AtomicBoolean K = new AtomicBoolean(false);
    public volatile Network I;
    public volatile NetworkCapabilities i;
    public volatile long J;

    public b(SentryOptions options, ICurrentDateProvider dates) {
        this.b = options;
        this.d = dates;
    }

    /** Caches the current network's capabilities and stamps the cache. */
    public void B0(NetworkCapabilities capabilities) {
        this.i = capabilities;
        this.J = d.getCurrentTimeMillis();
    }

    /** The status of the cached capabilities: connected when they offer the internet. */
    public ConnectionStatus D() {
        NetworkCapabilities capabilities = this.i;
        if (capabilities == null) {
            return ConnectionStatus.DISCONNECTED;
        }
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ? ConnectionStatus.CONNECTED : ConnectionStatus.DISCONNECTED;
    }
}
