/* Stand-in for Play services oss-licenses' licence-list composable with its screen state (a
   shrunk internal of play-services-oss-licenses, not served here): emits the state into the composer. */
package com.google.android.gms.internal.oss_licenses;

import unnamed.ComposeScope;

public final class f0 {
    public static Object a(f0 state, ComposeScope composer, Integer changed) {
        composer.emit(state);
        return kotlin.Unit.INSTANCE;
    }
}
