package unnamed;

/** Which part of the app asks for data: a screen of the app, or a home-screen widget's refresh. */
public enum RequestSource {
    APP,
    WIDGET
}
