/*
 * WorkManager worker that refreshes the home-screen widgets, plus the scheduler that enqueues it
 * every 30 minutes under a unique work name. createWork builds the widget source on the worker's
 * background executor and succeeds once the source emits or completes.
 */
package com.galtevia.widget

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import widgetupdate.BundleUtils

class WidgetUpdateService(private val appContext: Context, workerParams: WorkerParameters)
        : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        return try {
            // An exception thrown while building the Single is caught and turned into failure;
            // errors emitted later by the Single are not caught here.
            BundleUtils.createWidgetSource(appContext,
                Schedulers.from(backgroundExecutor)
            ).first(false).map { Result.success() }
        } catch (e: Exception) {
            Timber.w(e)
            Single.just(Result.failure())
        }
    }

    /** Schedules the periodic refresh of the widgets; a schedule already made is kept (ActivityMain cancels it when no widget has a spot). */
    object WidgetUpdateScheduler {
        /**
         * The name is shared with UpdateNotifierScheduler's work, so both schedules occupy one
         * unique-work slot.
         */
        const val WORK_NAME = widgetupdates.UpdateNotifierScheduler.WORK_NAME

        @JvmStatic
        fun schedule(context: Context) {
            // Each call builds a fresh 30-minute request, but with KEEP an existing schedule under
            // the name is left as it is, so repeated calls from the providers do not restart the
            // period.
            val request = PeriodicWorkRequest.Builder(WidgetUpdateService::class.java, 30, TimeUnit.MINUTES).build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
