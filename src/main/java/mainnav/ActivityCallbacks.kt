package mainnav

/** What the map screen calls on its host: the main activity (bottom bar, full screen). */
typealias ActivityCallbacks = com.galtevia.main.ActivityMain
