package app.announcement2

/** A list row's actions: its map button, and its tap (with extra details such as the pressed day). */
interface ForecastActionListener {
    fun onItemMapClick(item: Any?)

    fun onItemAction(item: Any?, extra: Map<String, Any?>?)
}
