package widgetupdates

import android.content.Context

/** Schedules the periodic refresh of the home-screen widgets (unique work "UPDATE_NOTIFIER", the widgets' [com.galtevia.widget.WidgetUpdateService]). */
object UpdateNotifierScheduler {
    const val WORK_NAME = "UPDATE_NOTIFIER"

    @JvmStatic
    fun schedule(context: Context) {
        com.galtevia.widget.WidgetUpdateService.WidgetUpdateScheduler.schedule(context)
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
}
