package unnamed;

/** The kind of the active network connection, as the app's network monitor reports it. */
public enum ConnectionType {
    WIFI,
    CELLULAR,
    OTHER,
    NO_INTERNET
}
