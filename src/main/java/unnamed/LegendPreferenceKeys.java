package unnamed;

import java.util.List;

/**
 * The preferences the map legend shows (its units): a change of one of them makes a map page
 * redraw its legend.
 */
public final class LegendPreferenceKeys {
    public static final List KEYS = AppPreferences.UNIT_PREFERENCE_KEYS;

    private LegendPreferenceKeys() {
    }
}
