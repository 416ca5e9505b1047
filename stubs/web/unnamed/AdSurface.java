package unnamed;

/** Stand-in for the ads SDK's native ad view: refreshes its content after an impression. */
public interface AdSurface {
    void refresh();
}
