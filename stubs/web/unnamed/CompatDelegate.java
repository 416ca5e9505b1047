package unnamed;

/** Stand-in for AppCompat's AppCompatDelegateImpl (package-private in appcompat): what its panel-menu presenter callback reads. */
public abstract class CompatDelegate {
    public boolean hasActionBar;
    public boolean destroyed;
    public android.view.Window window;
    public PanelFeatureState[] panels;

    public abstract void callOnPanelClosed(int featureId, PanelFeatureState panel, android.view.Menu menu);

    public abstract void closePanel(PanelFeatureState panel, boolean doCallback);

    /** AppCompatDelegateImpl.PanelFeatureState: one panel and its menu. */
    public static class PanelFeatureState {
        public int featureId;
        public androidx.appcompat.view.menu.MenuBuilder menu;
    }
}
