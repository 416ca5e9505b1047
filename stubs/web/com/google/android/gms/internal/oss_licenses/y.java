/* Stand-in for Play services oss-licenses' licence-row composable (a shrunk internal of
   play-services-oss-licenses, not served here): emits the entry into the composer. */
package com.google.android.gms.internal.oss_licenses;

import unnamed.ComposeScope;

public final class y {
    private y() {
    }

    public static Object a(v entry, ComposeScope composer, int changed) {
        composer.emit(entry);
        return kotlin.Unit.INSTANCE;
    }
}
