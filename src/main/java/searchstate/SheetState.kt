package searchstate

/** Where the map's search sheet stands. */
enum class SheetState {
    CLOSED,
    COLLAPSED,
    EXPANDED
}
