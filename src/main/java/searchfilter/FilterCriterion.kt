package searchfilter

/**
 * One search filter choice: a spot passes it when its tags hold [tag]. [eventName] is the suffix of
 * the analytics event "search_filter_<eventName>" logged for an active choice.
 */
enum class FilterCriterion(val tag: String, val eventName: String) {
    WEATHERSTATION("meteo.has_report", "weatherstation"),
    AIRPORT("poi.airport", "airport"),
    HARBOUR("poi.harbour", "harbour"),
    MARINA("poi.marina", "marina"),
    WINDFARM("poi.windfarm", "windfarm"),
    SAILING("sport.sailing", "sailing"),
    BOATING("sport.boating", "boating"),
    WINDSURFING("sport.windsurfing", "windsurfing"),
    KITESURFING("sport.kitesurfing", "kitesurfing"),
    SURFING("sport.surfing", "surfing"),
    PARAGLIDING("sport.paragliding", "paragliding"),
    FISHING("sport.fishing", "fishing"),
    WAVE_FORECAST("meteo.wave_fc", "wave_forecast"),
    TIDE_FORECAST("meteo.has_tide", "tide_forecast")
}
