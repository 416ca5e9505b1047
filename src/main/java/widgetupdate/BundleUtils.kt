package widgetupdate

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import com.galtevia.R
import com.galtevia.data.ApiResult
import com.galtevia.data.ForecastData
import com.galtevia.data.ForecastModel
import com.galtevia.data.Spot
import com.galtevia.service.WidgetType
import com.galtevia.widget.CurrentConditionsWidgetProvider
import com.galtevia.widget.LargePanelWidgetProvider
import com.galtevia.widget.WindPreviewWidgetProvider
import injection.AppComponents
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import unnamed.WindPreviewHelper

/** Draws the home-screen widgets from the widget store's spots and the forecast service. */
object BundleUtils {

    /** Redraws every widget in the background; failures are only logged. */
    @JvmStatic
    fun updateWidgets(context: Context) {
        createWidgetSource(context, Schedulers.io()).subscribe({}, { Timber.w(it) })
        unnamed.CurrentConditionsWidgetDrawer.update(context)
    }

    /**
     * Emits once, after each forecast widget of the store that is still placed (bound to its type's provider) has been drawn. A
     * widget whose spot or forecast fails to load keeps its last drawing. The current-conditions
     * widget is drawn by its own role of TaggedTask.
     */
    @JvmStatic
    fun createWidgetSource(context: Context, scheduler: Scheduler): Observable<Boolean> {
        val component = AppComponents.getInjector(context.applicationContext) ?: return Observable.just(false)
        val store = component.widgetFavoriteServiceProvider.get()
        val manager = AppWidgetManager.getInstance(context)
        val widgets = WidgetType.entries.filter { it != WidgetType.CURRENT_CONDITIONS }
            .flatMap { type -> store.getWidgetEntries(type).map { Triple(type, it.id.toInt(), it.name) } }
            .filter { (type, widgetId) -> manager.getAppWidgetIds(ComponentName(context, providerOf(type))).contains(widgetId) }
        return Observable.fromIterable(widgets).concatMap { (type, widgetId, spotId) ->
            val model = if (type == WidgetType.SUPERFORECAST || type == WidgetType.SUPERFORECAST_LARGE_PANEL) ForecastModel.SFC else ForecastModel.GFS
            (component.spotServiceProvider.get().loadSpot(spotId) as Observable<*>).map { dataOf(it) as Spot }.concatMap { spot ->
                (component.forecastApiProvider.get().loadForecast(spot, model) as Observable<*>)
                    .map { drawForecastWidget(context, manager, widgetId, type, spot, dataOf(it) as ForecastData) }
            }.observeOn(scheduler).onErrorReturn { e: Throwable -> Timber.w(e); false }
        }.toList().map { true }.toObservable()
    }

    private fun providerOf(type: WidgetType): Class<*> = when (type) {
        WidgetType.FORECAST, WidgetType.SUPERFORECAST -> WindPreviewWidgetProvider::class.java
        WidgetType.FORECAST_LARGE_PANEL, WidgetType.SUPERFORECAST_LARGE_PANEL -> LargePanelWidgetProvider::class.java
        WidgetType.CURRENT_CONDITIONS -> CurrentConditionsWidgetProvider::class.java
    }

    /** The data of a service's result; a result that carries the server's error fails with it. */
    private fun dataOf(result: Any?): Any? {
        val apiResult = result as ApiResult<*>
        apiResult.exception?.let { throw it }
        return apiResult.data
    }

    private fun drawForecastWidget(context: Context, manager: AppWidgetManager, widgetId: Int, type: WidgetType,
                                   spot: Spot, forecast: ForecastData): Boolean {
        val size = WindPreviewHelper.getWidgetDimensions(manager, context, widgetId)
        val width = size.first as Int
        val height = size.second as Int
        val largePanel = type == WidgetType.FORECAST_LARGE_PANEL || type == WidgetType.SUPERFORECAST_LARGE_PANEL
        // A day column takes about 60 dp; the large panel shows a week and the wind arrows.
        val visibleDays = if (largePanel) 7 else maxOf(2, width / 60)
        val views = RemoteViews(context.packageName, R.layout.widget_forecast)
        views.setTextViewText(R.id.widget_forecast_spot_text_view, spot.name)
        WindPreviewHelper.populateWindPreview(context, views, forecast, spot, type, visibleDays,
            largePanel || height >= 110, width, height)
        manager.updateAppWidget(widgetId, views)
        return true
    }
}
