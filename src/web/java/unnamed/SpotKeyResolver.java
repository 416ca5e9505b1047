package unnamed;

import com.galtevia.service.WidgetType;

/** The spot a home-screen widget shows, as the widget's configuration saved it. */
public final class SpotKeyResolver {
    private final WidgetFavoriteService widgetFavoriteService;

    public SpotKeyResolver(WidgetFavoriteService widgetFavoriteService) {
        this.widgetFavoriteService = widgetFavoriteService;
    }

    /** The spot id saved for the widget of that type, or null when it has none. */
    public String resolve(int widgetId, WidgetType widgetType) {
        return widgetFavoriteService.getSpotId(widgetId, widgetType);
    }
}
