package unnamed;

/** How this start of the app relates to its installation: the first start after installing, after an update, or neither. */
public enum LaunchState {
    NO_FIRST_START,
    FIRST_START_AFTER_INSTALLATION,
    FIRST_START_AFTER_UPDATE
}
