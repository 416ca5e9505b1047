package unnamed;

/** Stands in for Compose UI's LayoutCoordinates handed to a placement callback. */
public interface PositionedLayout {
}
