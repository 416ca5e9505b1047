package rendering

/** How the points of a grid overlay are laid out: in rows and columns, or every other row shifted by half a cell. */
enum class GridShape {
    SQUARE, DIAMOND
}
