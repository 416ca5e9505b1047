package unnamed;

/** What analytics reports of a screen besides its name: the group of screens it belongs to. */
public final class ScreenInfo {
    public final String contentGroup;

    public ScreenInfo(String contentGroup) {
        this.contentGroup = contentGroup;
    }
}
