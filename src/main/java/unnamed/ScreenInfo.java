/*
 * Analytics content groups: each ScreenInfo holds the group name a screen reports with its screen
 * name. The constants are shared instances, and the public constructor allows other groups.
 */
package unnamed;

/** What analytics reports of a screen besides its name: the group of screens it belongs to. */
public final class ScreenInfo {
    public static final ScreenInfo OTHER = new ScreenInfo("other");
    public static final ScreenInfo BILLING = new ScreenInfo("billing");
    public static final ScreenInfo FAVORITES = new ScreenInfo("favorites");
    public static final ScreenInfo ALERTS = new ScreenInfo("alerts");
    public static final ScreenInfo REPORT = new ScreenInfo("report");
    public static final ScreenInfo WEBCAMS = new ScreenInfo("webcams");
    public static final ScreenInfo SPOTINFO = new ScreenInfo("spotinfo");
    public static final ScreenInfo MAP = new ScreenInfo("map");
    public static final ScreenInfo LOCALMAP = new ScreenInfo("localmap");
    public static final ScreenInfo SEARCH = new ScreenInfo("search");

    /**
     * The group string sent to analytics, for example "map" for MAP.
     */
    public final String contentGroup;

    public ScreenInfo(String contentGroup) {
        this.contentGroup = contentGroup;
    }
}
