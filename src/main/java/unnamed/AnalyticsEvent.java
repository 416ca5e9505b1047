package unnamed;

/**
 * The one-time hints, badges and feature discoveries the app keeps flags for (the user flags and
 * hint service keys) and records as events. O is the constant the alerts list's caller names.
 */
public enum AnalyticsEvent {
    EDIT_FAVORITES,
    FAVORITES_LOCALE,
    FAVORITES_SYNC,
    FEEDBACK,
    FORECAST_LONG_PRESS,
    GET_HELP_HINT,
    LONG_PRESS_TO_MAP,
    MAP_OPENED_FROM_FORECAST,
    MAP_SEARCH,
    MORE,
    NEW_MAP_MENU,
    O,
    SEARCH_HINT,
    SPOT_TO_MAP,
    TOOLTIP_SEQUENCE_DONE,
    TRIGGERED,
    VALUE_GRID,
    WE_ARE_HIRING
}
