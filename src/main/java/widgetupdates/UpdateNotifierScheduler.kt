package widgetupdates

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/** Schedules the periodic refresh of the home-screen widgets (unique work "UPDATE_NOTIFIER"). */
object UpdateNotifierScheduler {
    const val WORK_NAME = "UPDATE_NOTIFIER"

    @JvmStatic
    fun schedule(context: Context) {
        val request = PeriodicWorkRequest.Builder(UpdateNotifier::class.java, 1, TimeUnit.HOURS).build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    /** Tells the app's widget providers to update their widgets (the system broadcast they handle). */
    @JvmStatic
    fun notifyWidgets(context: Context) {
        val manager = android.appwidget.AppWidgetManager.getInstance(context)
        for (provider in manager.getInstalledProvidersForPackage(context.packageName, null)) {
            val ids = manager.getAppWidgetIds(provider.provider)
            if (ids.isEmpty()) continue
            context.sendBroadcast(
                android.content.Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(provider.provider)
                    .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }

    /** The periodic work: updates the widgets. */
    class UpdateNotifier(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            notifyWidgets(applicationContext)
            return Result.success()
        }
    }
}
