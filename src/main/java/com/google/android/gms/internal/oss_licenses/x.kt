/*
 * Sets e to the text d.a loads for request c; a null c does nothing.
 */
package com.google.android.gms.internal.oss_licenses

import unnamed.dp2

class x(
        @JvmField val c: v?,
        @JvmField val d: l1,
        @JvmField val e: dp2
) {
    suspend fun invoke() {
        if (c == null) return

        e.setValue(d.a(c))
    }
}
