package unnamed;

/**
 * Stand-in for Compose UI's invalidation kinds of a layout node (which pass must visit it again);
 * Compose is not in the build. Declaration order fixes the ordinals PolyHolder's kind 8 switches on.
 */
public enum gx1 {
    LOOKAHEAD_MEASUREMENT,
    LOOKAHEAD_PLACEMENT,
    MEASUREMENT,
    PLACEMENT
}
