/*
 * Stand-in for the FIPS-only switch of the second Tink copy inside the ads SDK (not public API;
 * Tink's own is TinkFipsUtil's restriction flag): while active, configurations that are not FIPS
 * compatible are refused. Nothing here switches it on.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigurationGuard {
    public static final ConfigurationGuard current = new ConfigurationGuard();

    public final AtomicBoolean active = new AtomicBoolean(false);
}
