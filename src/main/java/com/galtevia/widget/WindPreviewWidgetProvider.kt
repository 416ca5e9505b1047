/*
 * Keeps home-screen widgets current by passing update broadcasts, widget resizes and device
 * unlocks to BundleUtils.updateWidgets. Resizes and update broadcasts also reschedule recurring
 * refreshes through WidgetUpdateScheduler. When widgets are removed, their stored entries are
 * deleted from the widget favorite store before the base class handles the deletion.
 */
package com.galtevia.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galtevia.app.GalteviaApplication
import com.galtevia.service.WidgetType
import unnamed.AppComponent
import widgetupdate.BundleUtils

class WindPreviewWidgetProvider : AppWidgetProvider() {

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        BundleUtils.updateWidgets(context.applicationContext)
        WidgetUpdateService.WidgetUpdateScheduler.schedule(context.applicationContext)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // appComponent can return null, and then no entries are removed, but super.onDeleted below
        // still runs.
        val daoBundle: AppComponent? = GalteviaApplication.appComponent(context.applicationContext)
        daoBundle?.let {
            val widgetStore = daoBundle.widgetFavoriteServiceProvider.get()
            for (appWidgetId in appWidgetIds) {
                // Negative ids are skipped.
                if (appWidgetId >= 0) {
                    // Each id is cleared under both FORECAST and SUPERFORECAST, whichever type it
                    // was stored under.
                    widgetStore.removeWidget(appWidgetId, WidgetType.FORECAST)
                    widgetStore.removeWidget(appWidgetId, WidgetType.SUPERFORECAST)
                }
            }
        }
        super.onDeleted(context, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A device unlock triggers a refresh here and is not passed to super; every other intent
        // goes to the base class, which dispatches it to the callbacks above.
        if (Intent.ACTION_USER_PRESENT == intent.action) {
            BundleUtils.updateWidgets(context.applicationContext)
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // appWidgetIds is not used; the refresh does not depend on which ids the system listed.
        BundleUtils.updateWidgets(context)
        WidgetUpdateService.WidgetUpdateScheduler.schedule(context.applicationContext)
    }
}
