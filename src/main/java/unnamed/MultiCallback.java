/*
 * Single ConnectivityManager.NetworkCallback that routes each callback to one of several targets,
 * chosen by the kind byte fixed at construction. Each override switches on kind, casts target to
 * the type that kind pairs with, and updates it. Kind 0 reports constraint results, 1 updates a
 * NetworkMonitor state, 2 a NetworkStateTracker, 3 an instance of Sentry's class b and the static
 * callback list O, 4 a TaggedDispatcher field, 5 to 7 availability flags or handlers, and 8 an
 * ActiveNetworkState. Kinds without a branch in a method fall through to the default
 * NetworkCallback behaviour, except in onLost, whose default branch handles every unlisted kind.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.galtevia.common.network.NetworkInfo;
import com.galtevia.common.network.NetworkMonitor;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet;
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class MultiCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Receiver of every callback. Its runtime type must match kind, since each branch casts it
     * without checking.
     */
    public final Object target;
    /**
     * Selects the branch in every override. Only the generic constructor can set kinds 1 to 4 and
     * 8.
     */
    public final byte kind;

    /**
     * Kind used by the SwitchedFunction constructor for constraint reporting.
     */
    public static final int KIND_DEFAULT = 0;

    /**
     * The caller picks kind freely, and no null check is made, unlike the constructors for kinds 5
     * to 7.
     */
    public MultiCallback(Object callback, byte kind) {
        this.kind = kind;
        this.target = callback;
    }

    public MultiCallback(SwitchedFunction callback) {
        this.kind = 0;
        this.target = callback;
    }

    public MultiCallback(ConnectivityState target) {
        this.kind = 5;
        this.target = Objects.requireNonNull(target);
    }

    public MultiCallback(NetworkAwareClient target) {
        this.kind = 6;
        this.target = Objects.requireNonNull(target);
    }

    public MultiCallback(NetworkChangeHandler target) {
        this.kind = 7;
        this.target = Objects.requireNonNull(target);
    }

    @Override
    public void onAvailable(Network network) {
        switch (kind) {
            case 1:
                Objects.requireNonNull(network);
                // On Android O and later the copy passes null for every field; below O it passes
                // ConnectionType.OTHER. Each version passes its own final argument.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    MapMarkerDisplay impl = ((NetworkMonitor) target).state;
                    impl.update(NetworkInfo.copy((NetworkInfo) impl.value, null, null, null, null, 30));
                    return;
                }
                MapMarkerDisplay impl = ((NetworkMonitor) target).state;
                impl.update(NetworkInfo.copy((NetworkInfo) impl.value, null, null, ConnectionType.OTHER, null, 22));
                return;
            case 3:
                // Records the network in I. Only the call that flips K from false to true forwards
                // onAvailable, so repeated availability reports are not rebroadcast until
                // clearCache resets K.
                var bInst = (io.sentry.android.core.internal.util.b) target;
                bInst.I = network;
                if (!bInst.K.getAndSet(true)) {
                    // Acquire and close on N act like try-with-resources. If a forwarded callback
                    // throws, the lock is closed, any close failure is added as suppressed, and
                    // the original throwable is rethrown. The same pattern guards every lock
                    // below.
                    io.sentry.util.AutoClosableReentrantLock locka = io.sentry.android.core.internal.util.b.N;
                    locka.acquire();
                    try {
                        for (final ConnectivityManager.NetworkCallback callback : (ArrayList<ConnectivityManager.NetworkCallback>) io.sentry.android.core.internal.util.b.O) {
                            callback.onAvailable(network);
                        }
                    } catch (Throwable t) {
                        try {
                            locka.close();
                        } catch (Throwable t1) {
                            t.addSuppressed(t1);
                        }
                        throw t;
                    }
                    locka.close();
                }
                return;
            case 5:
                ((ConnectivityState) target).networkAvailable.set(true);
                return;
            case 6:
                var client = (NetworkAwareClient) target;
                // Clients hear about network changes only while the NETWORK_CALLBACK_ENABLED
                // setting is true; the same gate applies in onLost.
                if ((Boolean) Settings.instance.flags.get(ConfigKeys.NETWORK_CALLBACK_ENABLED)) {
                    client.onNetworkChanged(true);
                }
                return;
            case 7:
                var handler = (NetworkChangeHandler) target;
                handler.setNetworkAvailable(true);
                return;
        }
        // Other kinds, including 0, 2, 4 and 8, have no availability handling here.
        super.onAvailable(network);
    }

    @Override
    public final void onLost(Network network) {
        switch (kind) {
            // Reports network loss as ConstraintsNotMet.
            case KIND_DEFAULT:
                Objects.requireNonNull(network);
                Logger.get().debug(NetworkRequestConstraints.TAG, "NetworkRequestConstraintController onLost callback");
                ((SwitchedFunction) target).invoke(new ConstraintsNotMet(7));
                return;
            case 1:
                Objects.requireNonNull(network);
                ((NetworkMonitor) target).state.update(NetworkMonitor.NO_NETWORK);
                return;
            case 2:
                Objects.requireNonNull(network);
                Logger.get().debug(NetworkStates.TAG, "Network connection lost");
                ((NetworkStateTracker) target).setValue(new NetworkState(false, false, false, false, false));
                return;
            case 3:
                var bInst = (io.sentry.android.core.internal.util.b) target;
                if (network.equals(bInst.I)) {
                    this.clearCache();
                    io.sentry.util.AutoClosableReentrantLock locka = io.sentry.android.core.internal.util.b.N;
                    locka.acquire();
                    try {
                        for (final ConnectivityManager.NetworkCallback callback : (ArrayList<ConnectivityManager.NetworkCallback>) io.sentry.android.core.internal.util.b.O) {
                            callback.onLost(network);
                        }
                    } catch (Throwable t0) {
                        try {
                            locka.close();
                        } catch (Throwable t1) {
                            t0.addSuppressed(t1);
                        }
                        throw t0;
                    }
                    locka.close();
                }
                return;
            case 4:
                // Guarded by the class monitor, matching the write in onCapabilitiesChanged.
                synchronized (TaggedDispatcher.class) {
                    ((TaggedDispatcher) target).target = null;
                }
                return;
            case 5:
                ((ConnectivityState) target).networkAvailable.set(false);
                return;
            case 6:
                var client = (NetworkAwareClient) target;
                if ((Boolean) Settings.instance.flags.get(ConfigKeys.NETWORK_CALLBACK_ENABLED)) {
                    client.onNetworkChanged(false);
                }
                return;
            case 7:
                var handler = (NetworkChangeHandler) target;
                handler.setNetworkAvailable(false);
                return;
            // Every kind not listed above, such as 8, lands here. State is cleared only if the
            // lost network is the one last stored, so losing a different network keeps the current
            // one.
            default:
                var state = (ActiveNetworkState) target;
                synchronized (state) {
                    if (network.equals(state.network)) {
                        state.network = null;
                        state.capabilities = null;
                    }
                }
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (kind) {
            // Any capability change is reported as ConstraintsMet, without inspecting the
            // capabilities.
            case KIND_DEFAULT:
                Objects.requireNonNull(network);
                Objects.requireNonNull(networkCapabilities);
                Logger.get().debug(NetworkRequestConstraints.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback");
                ((SwitchedFunction) target).invoke(ConstraintsMet.INSTANCE);
                return;
            case 1:
                MapMarkerDisplay impl = ((NetworkMonitor) target).state;

                Objects.requireNonNull(network);
                Objects.requireNonNull(networkCapabilities);
                // Without NET_CAPABILITY_INTERNET, the state becomes NO_INTERNET with both flags
                // false. With it, the first flag is true at 2500 kbps downstream or more, and
                // online means unmetered (or temporarily unmetered on Android R and later). For
                // example, an unmetered Wi-Fi link at 5000 kbps yields true, true, WIFI, 5000.
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    boolean online = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                            ? networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                            || networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED)
                            : networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
                    // Transport picks the connection type: Wi-Fi is checked before cellular, and
                    // anything else counts as OTHER.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        impl.update(NetworkInfo.copy((NetworkInfo) impl.value,
                                networkCapabilities.getLinkDownstreamBandwidthKbps() >= 2500,
                                online, ConnectionType.WIFI,
                                networkCapabilities.getLinkDownstreamBandwidthKbps(), 1));
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        impl.update(NetworkInfo.copy((NetworkInfo) impl.value,
                                networkCapabilities.getLinkDownstreamBandwidthKbps() >= 2500,
                                online, ConnectionType.CELLULAR,
                                networkCapabilities.getLinkDownstreamBandwidthKbps(), 1));
                    } else {
                        impl.update(NetworkInfo.copy((NetworkInfo) impl.value,
                                networkCapabilities.getLinkDownstreamBandwidthKbps() >= 2500,
                                online, ConnectionType.OTHER,
                                networkCapabilities.getLinkDownstreamBandwidthKbps(), 1));
                    }
                } else {
                    impl.update(NetworkInfo.copy((NetworkInfo) impl.value, false, false, ConnectionType.NO_INTERNET, null, 1));
                }
                return;
            case 2:
                Objects.requireNonNull(network);
                Objects.requireNonNull(networkCapabilities);
                Logger.get().debug(NetworkStates.TAG, "Network capabilities changed: " + networkCapabilities);
                NetworkStateTracker tracker = (NetworkStateTracker) target;
                // The state is rebuilt from the connectivity manager, carrying over the tracker's
                // last known blocked flag.
                tracker.setValue(NetworkStates.readNetworkState(tracker.connectivityManager, tracker.blocked));
                return;
            case 3:
                var bInst = (io.sentry.android.core.internal.util.b) target;
                if (network.equals(bInst.I)) {
                    NetworkCapabilities old = bInst.i;
                    // Only the tracked capabilities and transports count as a change
                    boolean changed;
                    // A null on exactly one side counts as changed, and both null as unchanged.
                    // Otherwise each capability in Q is compared, skipping zero entries, then each
                    // transport in P, and the first difference decides. For example, old having
                    // capability c and new lacking it is a change even if all transports match.
                    if ((old == null) != (networkCapabilities == null)) {
                        changed = true;
                    } else if (old == null) {
                        changed = false;
                    } else {
                        changed = false;
                        for (int capability : io.sentry.android.core.internal.util.b.Q) {
                            if (capability != 0
                                    && old.hasCapability(capability) != networkCapabilities.hasCapability(capability)) {
                                changed = true;
                                break;
                            }
                        }
                        if (!changed) {
                            for (int transport : io.sentry.android.core.internal.util.b.P) {
                                if (old.hasTransport(transport) != networkCapabilities.hasTransport(transport)) {
                                    changed = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Only on a change is B0 given the new capabilities and the status from D
                    // broadcast to the observers in e under lock g. The raw capabilities still go
                    // to every callback in O afterwards.
                    if (changed) {
                        bInst.B0(networkCapabilities);
                        io.sentry.IConnectionStatusProvider.ConnectionStatus newStatus = bInst.D();
                        io.sentry.util.AutoClosableReentrantLock g = bInst.g;
                        g.acquire();
                        try {
                            for (io.sentry.IConnectionStatusProvider.IConnectionStatusObserver integration : (ArrayList<io.sentry.IConnectionStatusProvider.IConnectionStatusObserver>) bInst.e) {
                                integration.onConnectionStatusChanged(newStatus);
                            }
                        } catch (Throwable t3) {
                            try {
                                g.close();
                            } catch (Throwable t2) {
                                t3.addSuppressed(t2);
                            }
                            throw t3;
                        }
                        g.close();
                    }
                    io.sentry.util.AutoClosableReentrantLock locka = io.sentry.android.core.internal.util.b.N;
                    locka.acquire();
                    try {
                        for (final ConnectivityManager.NetworkCallback callback : (ArrayList<ConnectivityManager.NetworkCallback>) io.sentry.android.core.internal.util.b.O) {
                            callback.onCapabilitiesChanged(network, networkCapabilities);
                        }
                    } catch (Throwable t0) {
                        try {
                            locka.close();
                        } catch (Throwable t1) {
                            t0.addSuppressed(t1);
                        }
                        throw t0;
                    }
                    locka.close();
                }
                return;
            case 4:
                // Stores the latest capabilities; onLost sets the field back to null under the
                // same class lock.
                synchronized (TaggedDispatcher.class) {
                    ((TaggedDispatcher) target).target = networkCapabilities;
                }
                return;
            case 8:
                var state = (ActiveNetworkState) target;
                // Network and capabilities are written together under the state's monitor, so
                // onLost, which locks the same object, sees them as a pair.
                synchronized (state) {
                    state.network = network;
                    state.capabilities = networkCapabilities;
                }
                return;
        }
        super.onCapabilitiesChanged(network, networkCapabilities);
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        switch (kind) {
            case 2:
                Objects.requireNonNull(network);
                // Only the active network's blocked status is tracked; changes on other networks
                // are ignored.
                if (network.equals(((NetworkStateTracker) target).connectivityManager.getActiveNetwork())) {
                    Logger.get().debug(NetworkStates.TAG, "Network blocked status changed: " + blocked);
                    Object currentValue = ((NetworkStateTracker) target).currentValue;
                    // The previous state comes from the tracker's current value, or from
                    // readInitialValue when none has been set yet.
                    NetworkState currentCapabilities = (NetworkState) (currentValue == null
                            ? ((NetworkStateTracker) target).readInitialValue()
                            : currentValue);
                    NetworkStateTracker tracker = (NetworkStateTracker) target;
                    synchronized (tracker.lock) {
                        // An unchanged blocked flag returns without publishing, so duplicate
                        // reports cause no update.
                        if (tracker.blocked == blocked) {
                            return;
                        }
                        tracker.blocked = blocked;
                    }
                    // The new state copies connected, validated, metered and notRoaming from the
                    // previous one and replaces only blocked.
                    tracker.setValue(new NetworkState(currentCapabilities.connected, currentCapabilities.validated, currentCapabilities.metered, currentCapabilities.notRoaming, blocked));
                }
                return;
        }
        super.onBlockedStatusChanged(network, blocked);
    }

    @Override
    public void onUnavailable() {
        switch (kind) {
            case 1:
                ((NetworkMonitor) target).state.update(NetworkMonitor.NO_NETWORK);
                return;
            case 3:
                // Unlike onLost, no network is compared: the cache is cleared and every callback
                // in O is told unconditionally.
                this.clearCache();
                io.sentry.util.AutoClosableReentrantLock locka = io.sentry.android.core.internal.util.b.N;
                locka.acquire();
                try {
                    for (final ConnectivityManager.NetworkCallback callback : (ArrayList<ConnectivityManager.NetworkCallback>) io.sentry.android.core.internal.util.b.O) {
                        callback.onUnavailable();
                    }
                } catch (Throwable t) {
                    try {
                        locka.close();
                    } catch (Throwable t1) {
                        t.addSuppressed(t1);
                    }
                    throw t;
                }
                locka.close();
                return;
        }
        super.onUnavailable();
    }

    /**
     * Valid only when target is the Sentry class b instance, as in kind 3, whose branches are the
     * only callers. Resetting K lets the next onAvailable forward again. Under lock g it nulls i
     * and I, sets J to the current time from d minus two minutes, logs, and tells every observer
     * in e that the status is DISCONNECTED.
     */
    public void clearCache() {
        var bInst = (io.sentry.android.core.internal.util.b) target;
        bInst.K.set(false);
        io.sentry.util.AutoClosableReentrantLock g = bInst.g;
        g.acquire();
        try {
            bInst.i = null;
            bInst.I = null;
            bInst.J = bInst.d.getCurrentTimeMillis() - TimeUnit.MINUTES.toMillis(2L);
            bInst.b.getLogger().log(io.sentry.SentryLevel.DEBUG, "Cache cleared - network lost/unavailable");
            for (io.sentry.IConnectionStatusProvider.IConnectionStatusObserver integration : (ArrayList<io.sentry.IConnectionStatusProvider.IConnectionStatusObserver>) bInst.e) {
                integration.onConnectionStatusChanged(io.sentry.IConnectionStatusProvider.ConnectionStatus.DISCONNECTED);
            }
        } catch (Throwable t) {
            try {
                g.close();
            } catch (Throwable t2) {
                t.addSuppressed(t2);
            }
            throw t;
        }
        g.close();
    }
}
