package unnamed;

import com.studioeleven.galtevia.R;

/**
 * The styled-attribute arrays of the map menu rows. The callers read them by position.
 */
public final class MapMenuStyleables {
    private MapMenuStyleables() {
    }

    /** 0 isTopRounded, 1 icon, 2 label, 3 isSubmenu. */
    public static final int[] settingsButton = R.styleable.MapMenuSettingsButton;

    /** 0 secondary icon, 1 secondary label. */
    public static final int[] settingsWithSecondaryOverlayButton = R.styleable.MapMenuSettingsWithSecondaryOverlayButton;

    /** 0 icon, 1 subtitle, 2 title. */
    public static final int[] upsellButton = R.styleable.MapMenuUpsellButton;
}
