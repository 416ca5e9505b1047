/*
 * Stand-in for the FIPS-only switch of the Tink copy inside the ads SDK (not public API; Tink's
 * own is TinkFipsUtil's restriction flag): while active, registrations that are not FIPS
 * compatible are refused. Nothing here switches it on.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RegistrationGuard {
    public static final RegistrationGuard current = new RegistrationGuard();

    public final AtomicBoolean active = new AtomicBoolean(false);
}
