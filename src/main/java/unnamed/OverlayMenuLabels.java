/*
 * Maps each secondary overlay mode to its menu label and icon. Several modes share a label or an
 * icon, and NONE has no icon.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.studioeleven.galtevia.R;

/**
 * The label and icon of a secondary overlay (particles, arrows, barbs, value grids) as the map
 * menu's overlay buttons and popups show it.
 */
public final class OverlayMenuLabels {
    private OverlayMenuLabels() {
    }

    /**
     * The label names the kind of drawing, not the parameter: wind and gust barbs share one label,
     * and the four value grids share another. A null mode throws NullPointerException in the
     * switch.
     */
    public static String getLabel(Context context, ParticleMode mode) {
        int label;
        switch (mode) {
            case WINDPARTICLES:
                label = R.string.map_overlay_particles;
                break;
            case WINDARROWS:
                label = R.string.map_overlay_arrows;
                break;
            case WINDBARBS:
            case GUSTBARBS:
                label = R.string.map_overlay_barbs;
                break;
            case WINDVALUEGRID:
            case GUSTVALUEGRID:
            case TEMPERATUREVALUEGRID:
            case PRECIPITATIONVALUEGRID:
                label = R.string.map_overlay_value_grid;
                break;
            case GUST_INHERITED_FROM_WIND:
                label = R.string.map_overlay_as_wind;
                break;
            case PRECIPITATIONTYPE:
                label = R.string.map_overlay_precipitation_type;
                break;
            // NONE and any mode without its own case get the "none" label.
            default:
                label = R.string.map_overlay_none;
                break;
        }
        return context.getString(label);
    }

    /**
     * Returns null only for NONE, which callers must allow for; wind drawings, including gust
     * taken over from wind, share the wind arrow icon.
     */
    public static Drawable getIcon(Context context, ParticleMode mode) {
        int icon;
        switch (mode) {
            case WINDPARTICLES:
            case WINDARROWS:
            case WINDBARBS:
            case GUSTBARBS:
            case GUST_INHERITED_FROM_WIND:
                icon = R.drawable.ic_forecast_wind_arrow;
                break;
            case PRECIPITATIONTYPE:
                icon = R.drawable.ic_picker_rainsnow;
                break;
            case NONE:
                return null;
            // The value grids and any mode without its own case get the normal wind button icon.
            default:
                icon = R.drawable.ic_btn_map_wind_normal;
                break;
        }
        return context.getDrawable(icon);
    }
}
