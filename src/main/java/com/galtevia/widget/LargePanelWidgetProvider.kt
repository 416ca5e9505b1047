/*
 * Receives launcher callbacks for the large panel widget, which serves both the forecast and
 * superforecast large panel types. Size-option changes and update requests redraw the widgets and
 * make sure the periodic refresh work is scheduled. The unlock broadcast only redraws. Deletion
 * clears each id under both types, since one provider stands for both and the stored type of a
 * given id is not looked up.
 */
package com.galtevia.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galtevia.service.WidgetStore
import com.galtevia.service.WidgetType
import injection.AppComponents
import widgetupdate.BundleUtils

class LargePanelWidgetProvider : AppWidgetProvider() {
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager:
        AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        BundleUtils.updateWidgets(context.applicationContext)
        WidgetUpdateService.WidgetUpdateScheduler.schedule(context.applicationContext)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        var widgetFavoriteService: WidgetStore? = null
        // Without an injector no store is obtained, and deletion leaves the stored entries in
        // place.
        val injector = AppComponents.getInjector(
            context.applicationContext)
        if (injector != null) {
            widgetFavoriteService = injector.widgetFavoriteServiceProvider.get()
        }
        for (id in appWidgetIds) {
            // Negative ids are skipped; each other id is removed under FORECAST_LARGE_PANEL and
            // then under SUPERFORECAST_LARGE_PANEL.
            if (id >= 0) {
                if (widgetFavoriteService != null) {
                    widgetFavoriteService.removeWidget(id, WidgetType.FORECAST_LARGE_PANEL)
                }
                if (widgetFavoriteService != null) {
                    widgetFavoriteService.removeWidget(id, WidgetType.SUPERFORECAST_LARGE_PANEL)
                }
            }
        }
        super.onDeleted(context, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Unlocking the device triggers a redraw only; all other actions go to AppWidgetProvider.
        if (Intent.ACTION_USER_PRESENT == intent.action) {
            BundleUtils.updateWidgets(context.applicationContext)
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager,
            appWidgetIds: IntArray) {
        BundleUtils.updateWidgets(context.applicationContext)
        WidgetUpdateService.WidgetUpdateScheduler.schedule(context.applicationContext)
    }
}
