/* Stand-in for Play services oss-licenses' licence-text composable (a shrunk internal of
   play-services-oss-licenses, which no registry here serves): emits the text into the composer. */
package com.google.android.gms.internal.oss_licenses;

import unnamed.ComposeScope;

public final class d0 {
    private d0() {
    }

    public static Object a(String text, ComposeScope composer, int changed) {
        composer.emit(text);
        return kotlin.Unit.INSTANCE;
    }
}
