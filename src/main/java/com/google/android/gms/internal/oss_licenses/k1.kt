/*
 * Loads licenses on the view model's dispatcher and passes the e1-wrapped result to b through j.
 * An IOException instead passes a d1 holding its message, or a string resource if the message is
 * null.
 */
package com.google.android.gms.internal.oss_licenses

import android.app.Application
import com.studioeleven.galtevia.R
import java.io.IOException
import kotlinx.coroutines.withContext
import unnamed.m74

class k1(@JvmField val c: l1) {
    suspend fun invoke() {
        val application = c.getApplication<Application>()
        try {
            val licenses = withContext(c.a, j1(application, null))
            (c.b as m74).j(null, e1(licenses))
        } catch (throwable: IOException) {
            val error = throwable.message ?: application.getString(R.string.no_licenses_available)

            (c.b as m74).j(null, d1(error))
        }
    }
}
