package unnamed;

import android.content.Context;
import android.graphics.Paint;

import com.galtevia.common.tuples.Tuple;
import com.galtevia.data.ApiResult;
import com.galtevia.service.WidgetType;

import java.util.List;

import injection.AppComponents;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;

/**
 * What the current-conditions widgets are drawn with (TaggedTask kind 10 draws them): the app's context,
 * the widgets' spots, analytics, the settings (units, the day of the last widget update) and the unit
 * formatter; and how wide a text of a size is on the widget.
 */
public final class CurrentConditionsWidgetDrawer {

    public final Context context;

    public final WidgetFavoriteService widgetProvider;

    public final AnalyticsTracker analytics;

    public final AppPreferences weatherDataSource;

    public final UnitFormatter formatter;

    public CurrentConditionsWidgetDrawer(Context context, WidgetFavoriteService widgetProvider, AnalyticsTracker analytics,
                                         AppPreferences weatherDataSource, UnitFormatter formatter) {
        this.context = context;
        this.widgetProvider = widgetProvider;
        this.analytics = analytics;
        this.weatherDataSource = weatherDataSource;
        this.formatter = formatter;
    }

    /** The width in dp (the unit of the widget's size) of text at textSize sp. */
    public int measureTextWidth(int textSize, String text) {
        Paint paint = new Paint();
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(textSize * scaledDensity);
        return (int) Math.ceil(paint.measureText(text == null ? "" : text) / density);
    }

    /**
     * Draws every current-conditions widget: spots is a result whose data maps spot ids to spots,
     * conditions one whose data maps spot ids to their current conditions.
     */
    public void draw(ApiResult spots, ApiResult conditions) {
        new TaggedTask(this, (byte) 10).accept(new Tuple<>(spots, conditions));
    }

    /**
     * Loads the spots of the placed current-conditions widgets and their current conditions, then draws
     * the widgets (what the widget updates call; a failed load keeps the widgets' last drawing).
     */
    public static Disposable update(Context context) {
        AppComponent component = AppComponents.getInjector(context.getApplicationContext());
        if (component == null) {
            return Disposable.empty();
        }
        WidgetFavoriteService store = component.widgetFavoriteServiceProvider.get();
        List<String> spotIds = store.getFavorites(WidgetType.CURRENT_CONDITIONS);
        AppPreferences settings = (AppPreferences) component.preferencesProvider.get();
        CurrentConditionsWidgetDrawer drawer = new CurrentConditionsWidgetDrawer(context.getApplicationContext(), store,
                component.analyticsServiceProvider.get(), settings, new UnitFormatter(context.getApplicationContext(), settings));
        Observable<?> spots = component.spotServiceProvider.get().loadSpots(spotIds);
        Observable<?> conditions = component.currentConditionsProvider.get()
                .getCurrentConditionsBatch(spotIds, ReportSource.APP).toObservable();
        return Observable.zip(spots, conditions, (spotsResult, conditionsResult) -> new Tuple<>(spotsResult, conditionsResult))
                .take(1)
                .subscribe(new TaggedTask(drawer, (byte) 10), error -> Timber.Forest.w(error));
    }
}
