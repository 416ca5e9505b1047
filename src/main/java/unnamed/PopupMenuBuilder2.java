/*
 * Builds popup-menu item lists in one of two modes chosen by the constructor. Mode 0 lists each
 * OverlayParameterType allowed by two feature checks, marking the one held by the view model's
 * state. Mode 1 lists each ParticleMode that applies to a given setting and passes the visibility
 * rules, marking the one the secondary mapping selects. The two Object fields change type with the
 * mode, so each builder casts them to the types its constructor stored.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.studioeleven.galtevia.R;
import com.galtevia.map.data.SecondaryOverlayTypeMapping;
import com.galtevia.map.menu.popupmenu.PopupMenuItem;

import java.util.ArrayList;
import com.galtevia.forecast.map.data.OverlayParameterType;

public final class PopupMenuBuilder2 extends BaseMenuBuilder {
    public final MapOverlayViewModel mapState;
    /**
     * Holds a FeatureCheck in mode 0 and a VisibilityRules in mode 1.
     */
    public final Object primaryFilter;
    /**
     * 0 comes from the FeatureCheck constructor and 1 from the VisibilityRules constructor.
     */
    public final byte mode;
    /**
     * Holds a FeatureCheck in mode 0 and the current OverlayParameterType in mode 1.
     */
    public final Object secondaryFilter;

    public PopupMenuBuilder2(Context context, FeatureCheck primaryFilter, FeatureCheck secondaryFilter, MapOverlayViewModel mapState) {
        super(context);
        this.mode = 0;
        this.primaryFilter = primaryFilter;
        this.secondaryFilter = secondaryFilter;
        this.mapState = mapState;
    }

    public PopupMenuBuilder2(Context context, MapOverlayViewModel mapState, VisibilityRules rules, OverlayParameterType currentSetting) {
        super(context);
        this.mode = 1;
        this.mapState = mapState;
        this.primaryFilter = rules;
        this.secondaryFilter = currentSetting;
    }

    @Override
    public final ArrayList buildMenuItems() {
        // Any mode other than 0 builds the overlay list.
        switch (this.mode) {
            case 0:
                return buildForecastItems();
            default:
                return buildOverlayItems();
        }
    }

    private ArrayList buildForecastItems() {
        Context context = (Context)this.context;

        ArrayList allowed = new ArrayList();
        for (Object item : OverlayParameterType.getEntries()) {
            OverlayParameterType setting = (OverlayParameterType)item;
            // A setting that needs the primary feature is dropped when that check's provider
            // returns false. The secondary check below works the same way, and a setting needing
            // both must pass both.
            if (setting.needsPrimary && !((Boolean) ((BooleanProvider)((FeatureCheck)this.primaryFilter).provider).invoke())) continue;
            if (setting.needsSecondary && !((Boolean) ((BooleanProvider)((FeatureCheck)this.secondaryFilter).provider).invoke())) continue;
            allowed.add(item);
        }

        // Presized to the filtered count, because collectionSizeOrDefault returns the size of a
        // Collection.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allowed, 10));
        for (Object item : allowed) {
            String label;
            Drawable icon;
            OverlayParameterType setting = (OverlayParameterType)item;

            // Labels and icons are chosen by ordinal, so these cases must follow the declaration
            // order of OverlayParameterType. An ordinal above 4 reports an error and returns null
            // for the whole menu, not only for that item.
            switch (setting.ordinal()) {
                case 0: {
                    label = ResourceStrings.getString(context, R.string.parameter_wind);
                    break;
                }
                case 1: {
                    label = ResourceStrings.getString(context, R.string.parameter_wind_gusts);
                    break;
                }
                case 2: {
                    label = ResourceStrings.getString(context, R.string.parameter_temperature);
                    break;
                }
                case 3: {
                    label = ResourceStrings.getString(context, R.string.parameter_precipitation);
                    break;
                }
                case 4: {
                    label = ResourceStrings.getString(context, R.string.map_menu_hide_forecast_layer);
                    break;
                }
                default: {
                    ErrorReporter.report();
                    return null;
                }
            }

            // Uses the same ordinal order as the label switch above, so a label and its icon
            // always come from the same case.
            switch (setting.ordinal()) {
                case 0: {
                    icon = context.getDrawable(R.drawable.ic_btn_map_wind_normal);
                    break;
                }
                case 1: {
                    icon = context.getDrawable(R.drawable.ic_btn_map_gusts);
                    break;
                }
                case 2: {
                    icon = context.getDrawable(R.drawable.ic_btn_map_temperature_normal);
                    break;
                }
                case 3: {
                    icon = context.getDrawable(R.drawable.ic_btn_map_rain_normal);
                    break;
                }
                case 4: {
                    icon = context.getDrawable(R.drawable.ic_btn_map_no_forecast);
                    break;
                }
                default: {
                    ErrorReporter.report();
                    return null;
                }
            }

            // Marked selected when the view model's current state value is this exact setting.
            arrayList.add(new PopupMenuItem(label, icon, this.mapState.state.value == setting, false, setting, 24));
        }
        return arrayList;
    }

    private ArrayList buildOverlayItems() {
        Context context = (Context)this.context;
        VisibilityRules rules = (VisibilityRules)this.primaryFilter;
        OverlayParameterType currentSetting = (OverlayParameterType)this.secondaryFilter;

        ArrayList visible = new ArrayList();
        // Both visibility providers are invoked again for every ParticleMode entry, not once per
        // menu.
        for (Object item : ParticleMode.ENTRIES) {
            ParticleMode mode = (ParticleMode)item;
            boolean showPrimary = (Boolean) ((BooleanProvider)rules.primaryVisible().provider).invoke();
            boolean showSecondary = (Boolean) ((BooleanProvider)rules.secondaryVisible().provider).invoke();
            // A mode is kept only when its settings include the current setting and each required
            // flag it declares is on.
            if (mode.settings.contains(currentSetting) && (!mode.requiresPrimary || showPrimary) && (!mode.requiresSecondary || showSecondary)) {
                visible.add(item);
            }
        }

        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(visible, 10));
        for (Object item : visible) {
            ParticleMode mode = (ParticleMode)item;
            String label = OverlayMenuLabels.getLabel(context, mode);
            Drawable icon = OverlayMenuLabels.getIcon(context, mode);
            OverlayParameterType key = currentSetting;

            // Selected when the secondary mapping, asked with false for the current setting,
            // returns this mode.
            boolean selected = ((SecondaryOverlayTypeMapping) this.mapState.secondaryMapping.value).getOverlayTypeFor(key, false) == mode;
            // These two modes stay in the list but are passed as disabled.
            boolean disabled = mode == ParticleMode.GUST_INHERITED_FROM_WIND || mode == ParticleMode.NONE;
            arrayList.add(new PopupMenuItem(label, icon, selected, disabled, mode, 8));
        }
        return arrayList;
    }
}
