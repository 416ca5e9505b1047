/*
 * Sets up license loading: b comes from n74.a(f1.a), c wraps b, and a(request) runs i1 with the
 * application on dispatcher a.
 */
package com.google.android.gms.internal.oss_licenses

import android.app.Application
import java.util.concurrent.Executors
import kotlinx.coroutines.withContext
import unnamed.eh3
import unnamed.ep2
import unnamed.gz0
import unnamed.hz0
import unnamed.k74
import unnamed.ke0
import unnamed.m74
import unnamed.n74
import unnamed.p55
import unnamed.qc

class l1(application: Application) : qc(application) {
    @JvmField
    val c: k74
    @JvmField
    val a: ke0 = d
    @JvmField
    val b: ep2

    /**
     * b must be assigned first because c is built from it.
     */
    init {
        b = n74.a(f1.a)
        c = eh3(b as m74)
    }

    companion object {
        /**
         * Declared in the companion, so every instance shares one single-thread executor.
         */
        @JvmField
        val d: gz0 =
                hz0(Executors.newSingleThreadExecutor(p55()))

        @JvmStatic
        fun a(runnable: Runnable): Thread {
            val thread = Thread(runnable, "oss-licenses-io")
            // A daemon thread does not keep the JVM alive.
            thread.isDaemon = true
            return thread
        }
    }

    suspend fun a(request: v): String {
        val application = getApplication<Application>()
        return withContext(a, i1(application, request, null))
    }
}
