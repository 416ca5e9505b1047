/*
 * Holds ad flag keys as static Flag constants, each with the default given at class load, and
 * forwards both init and initialize to AdFlags.initialize without reading any flag here.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.AdFlags;
import com.google.android.gms.ads.internal.AdFlags.Flag;

/**
 * Stand-in for more of the ads SDK's flag definitions (beside AdFlags): each flag with the default
 * the SDK ships when no remote flag service answers (features off, limits and patterns at their
 * plain values). Their values are read through FlagConfig.instance.values (FlagConfig).
 */
public final class ConfigKeys {
    public static final Flag REGEX = Flag.of("gads:sdk_core_location_regex", "^https?://[a-z0-9.-]+/.*");
    public static final Flag ENTRY_TRACKING_ENABLED = Flag.create("gads:entry_tracking:enabled", false);
    public static final Flag MAX_ENTRIES_TYPE_1 = Flag.of("gads:entry_tracking:max_entries_1", 10);
    public static final Flag MAX_ENTRIES_TYPE_2 = Flag.of("gads:entry_tracking:max_entries_2", 10);
    public static final Flag MAX_ENTRIES_TYPE_3 = Flag.of("gads:entry_tracking:max_entries_3", 10);
    public static final Flag MAX_TOTAL_ENTRIES = Flag.of("gads:entry_tracking:max_total", 30);
    public static final Flag EXPIRY_MILLIS_TYPE_1 = Flag.of("gads:entry_tracking:expiry_1", 3600000L);
    public static final Flag EXPIRY_MILLIS_TYPE_2 = Flag.of("gads:entry_tracking:expiry_2", 3600000L);
    public static final Flag EXPIRY_MILLIS_TYPE_3 = Flag.of("gads:entry_tracking:expiry_3", 3600000L);
    public static final Flag TIMEOUT = Flag.of("gads:session:timeout", 5000L);
    public static final Flag t2 = Flag.create("gads:impression:synchronized", false);
    public static final Flag SIGNAL_EXTRA_VALUE_ENABLED = Flag.create("gads:signals:extra_value", false);
    public static final Flag SIGNAL_TRIMMABLE_ENABLED = Flag.create("gads:signals:trimmable", false);
    public static final Flag USE_REQUEST_FLAGS = Flag.create("gads:request:flags", false);
    public static final Flag USE_STRING_PAIR = Flag.create("gads:request:string_pair", false);
    public static final Flag WAIT_FOR_ASSETS = Flag.create("gads:signals:wait_for_assets", false);
    public static final Flag SKIP_OVERLAY_SESSION_TOKEN = Flag.create("gads:overlay:skip_session_token", false);
    public static final Flag timeoutMillis = Flag.of("gads:timeout_millis", 5000);
    public static final Flag NETWORK_CALLBACK_ENABLED = Flag.create("gads:network_callback:enabled", false);
    public static final Flag KEEP_RECEIVER_REGISTERED = Flag.create("gads:screen_receiver:keep_registered", false);
    public static final Flag RECEIVER_EXPORT_FLAGS_ENABLED = Flag.create("gads:receiver:export_flags", true);
    public static final Flag adUnitPattern = Flag.of("gads:ad_unit:pattern", "^/\\d+/.+");
    public static final Flag RENDER_PROCESS_GONE_FLAG = Flag.create("gads:webview:render_process_gone", false);
    public static final Flag CACHE_CONNECT_ON_INIT = Flag.create("gads:cache:connect_on_init", false);
    public static final Flag CACHE_CONNECT_ON_LIFECYCLE = Flag.create("gads:cache:connect_on_lifecycle", false);
    public static final Flag INIT_BEFORE_LOAD = Flag.create("gads:init:before_load", false);
    public static final Flag FORCE_TEST_MODE = Flag.create("gads:test_mode:force", false);
    public static final Flag H5_EVENT_FUNCTION = Flag.of("gads:h5:event_function", "onH5AdsEvent");
    public static final Flag ENGINE_SOURCE = Flag.of("gads:js_engine:source", "");
    public static final Flag SKIP_AVAILABILITY_CHECK = Flag.create("gads:availability:skip_check", false);
    public static final Flag specialRouteFlag = Flag.create("gads:route:special", false);
    public static final Flag agentPattern = Flag.of("gads:agent:pattern", ".*");
    public static final Flag jsEngineFailureReporting = Flag.create("gads:js_engine:failure_reporting", false);
    public static final Flag SIGNAL_LOGGING = Flag.create("gads:signal_logging:enabled", false);
    public static final Flag asyncLoadKey = Flag.create("gads:async_load", false);

    private ConfigKeys() {
    }

    /** Reads the flags set on the device (AdFlags.initialize); the others answer their default. */
    public static void initialize(Context context) {
        AdFlags.initialize(context);
    }

    public static void init(Context context) {
        initialize(context);
    }
}
