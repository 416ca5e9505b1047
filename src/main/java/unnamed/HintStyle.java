package unnamed;

/**
 * How a hint tooltip is drawn (MapMenuFragment.showHint). Only the default look is used.
 */
public enum HintStyle {
    DEFAULT
}
