/*
 * Receives launcher callbacks for the current-conditions widget. Size-option changes and update
 * requests redraw the widgets through BundleUtils and make sure the periodic refresh work is
 * scheduled. The unlock broadcast only redraws. Deletion removes the spot stored for each deleted
 * id under CURRENT_CONDITIONS.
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

class CurrentConditionsWidgetProvider : AppWidgetProvider() {
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager:
        AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        BundleUtils.updateWidgets(context.applicationContext)
        WidgetUpdateService.WidgetUpdateScheduler.schedule(context.applicationContext)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        var widgetFavoriteService: WidgetStore? = null
        // If the injector is not available, no store is obtained and the deleted ids' entries
        // remain stored.
        val injector = AppComponents.getInjector(context.applicationContext)
        if (injector != null) {
            widgetFavoriteService = injector.widgetFavoriteServiceProvider.get()
        }
        for (id in appWidgetIds) {
            // Negative ids are skipped.
            if (id >= 0 && widgetFavoriteService != null) {
                widgetFavoriteService.removeWidget(id, WidgetType.CURRENT_CONDITIONS)
            }
        }
        super.onDeleted(context, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // USER_PRESENT is handled here, without scheduling work. Every other action goes through
        // AppWidgetProvider's own dispatch to the callbacks below.
        if (intent.action == Intent.ACTION_USER_PRESENT) {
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
