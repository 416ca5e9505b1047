package bottompanel

/** Holds the bottom panel (sheet) a screen shows over its content. */
class BottomPanelHolder
