/*
 * Stand-in for the ads SDK's remotely set switch of the asynchronous load (play-services-ads is not
 * served): read through FlagConfig like the other flags of ConfigKeys, off by default.
 */
package unnamed;

import com.google.android.gms.ads.internal.AdFlags.Flag;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RemoteFlags {
    public static final Flag ASYNC_LOAD_ENABLED = Flag.create("gads:async_load:enabled", false);
    public static final Lazy<Boolean> enabled = LazyKt.lazy(() -> (Boolean) ConfigHolder2.remote.config.get(ASYNC_LOAD_ENABLED));

    private RemoteFlags() {
    }
}
