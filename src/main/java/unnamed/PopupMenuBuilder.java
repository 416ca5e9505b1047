/*
 * Builds the rows of a map popup menu in one of two forms chosen by mode. Mode 0 lists forecast
 * overlay layers. Any other mode lists marker categories, and expands REPORTS into
 * weather-parameter rows when it is the current category. The Boolean returned by the
 * FeatureCheck's provider decides whether the superforecast layer, the reports section and the
 * webcams row appear. The values held in the MapOverlayViewModel decide which rows are marked
 * selected.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.studioeleven.galtevia.R;
import com.galtevia.map.menu.popupmenu.PopupMenuItem;

import java.util.ArrayList;
import java.util.Iterator;
import com.galtevia.forecast.map.data.MarkerOverlay;
import com.galtevia.forecast.map.data.OverlayModel;

public final class PopupMenuBuilder extends BaseMenuBuilder {
    /**
     * A value of 0 builds the layer menu; every other value builds the category menu.
     */
    public final byte mode;
    public final FeatureCheck provider;
    public final MapOverlayViewModel menuState;

    public PopupMenuBuilder(Context context, FeatureCheck provider, MapOverlayViewModel menuState, byte mode) {
        super(context);
        this.mode = mode;
        // getClass() throws NullPointerException when menuState is null, so a missing view model
        // fails at construction rather than while items are being built.
        menuState.getClass();
        this.provider = provider;
        this.menuState = menuState;
    }

    @Override
    public final ArrayList buildItems() {
        byte mode = this.mode;
        FeatureCheck provider = this.provider;
        MapOverlayViewModel menuState = this.menuState;
        switch (mode) {
            case 0:
                // Layer rows follow OverlayModel's entry order after filtering.
                Context context = (Context) this.context;
                ArrayList layers = new ArrayList();
                Iterator layerIterator = OverlayModel.getEntries().iterator();
                while (layerIterator.hasNext()) {
                    Object entry = layerIterator.next();
                    OverlayModel forecastLayer = (OverlayModel) entry;
                    // NONE is always left out, and SUPERFORECAST is kept only while the provider's
                    // invoke returns true; every other layer is kept.
                    if (forecastLayer != OverlayModel.NONE && (forecastLayer != OverlayModel.SUPERFORECAST || ((Boolean) ((Invokable) provider.provider).invoke()).booleanValue())) {
                        layers.add(entry);
                    }
                }
                // Presized to the number of filtered layers; collectionSizeOrDefault falls back to
                // 10 only for iterables that are not collections.
                ArrayList layerItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(layers, 10));
                Iterator it = layers.iterator();
                while (it.hasNext()) {
                    OverlayModel layer = (OverlayModel) it.next();
                    String label;
                    switch (layer.ordinal()) {
                        case 0:
                            label = ResourceStrings.getString(context, R.string.generic_forecast);
                            // Fails fast with NullPointerException if the string lookup returned
                            // null.
                            label.getClass();
                            break;
                        case 1:
                            label = ResourceStrings.getString(context, R.string.generic_superforecast);
                            label.getClass();
                            break;
                        case 2:
                            label = ResourceStrings.getString(context, R.string.map_menu_hide_forecast_layer);
                            label.getClass();
                            break;
                        default:
                            ErrorReporter.report();
                            return null;
                    }
                    Drawable icon;
                    switch (layer.ordinal()) {
                        case 0:
                            icon = context.getDrawable(R.drawable.ic_btn_map_fc_normal);
                            break;
                        case 1:
                            icon = context.getDrawable(R.drawable.ic_btn_map_sfc_normal);
                            break;
                        case 2:
                            // Ordinal 2 gets a label but no icon.
                            icon = null;
                            break;
                        default:
                            ErrorReporter.report();
                            return null;
                    }
                    // A layer row is selected when it equals the layer currently held in
                    // menuState.layerPair.
                    boolean selected = menuState.layerPair.value == layer;
                    // The row carries the layer itself as its tag and passes 24 as its last
                    // argument, where parameter rows pass 16.
                    layerItems.add(new PopupMenuItem(label, icon, selected, false, layer, 24));
                }
                return layerItems;
        }
        Context context = (Context) this.context;
        ArrayList items = new ArrayList();
        // The same provider gates the reports section here and the webcams row below, through two
        // separate invoke calls.
        Invokable shareEnabled = (Invokable) provider.provider;
        if (((Boolean) shareEnabled.invoke()).booleanValue()) {
            MarkerOverlay menuCategory = MarkerOverlay.REPORTS;
            items.add(createMenuItem(menuCategory));
            // Parameter rows appear only while REPORTS is the current category, and they follow
            // directly after the REPORTS row.
            if (menuState.categoryPair.value == menuCategory) {
                ArrayList parameters = new ArrayList();
                Iterator parameterIterator = WeatherParameter.entries.iterator();
                while (parameterIterator.hasNext()) {
                    Object entry = parameterIterator.next();
                    WeatherParameter weatherParameter = (WeatherParameter) entry;
                    weatherParameter.getClass();
                    // WAVES is filtered out; every other parameter becomes a row.
                    if (weatherParameter != WeatherParameter.WAVES) {
                        parameters.add(entry);
                    }
                }
                ArrayList parameterItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parameters, 10));
                Iterator it2 = parameters.iterator();
                while (it2.hasNext()) {
                    WeatherParameter parameter = (WeatherParameter) it2.next();
                    String label;
                    switch (parameter.ordinal()) {
                        case 0:
                            label = ResourceStrings.getString(context, R.string.parameter_wind);
                            label.getClass();
                            break;
                        case 1:
                            label = ResourceStrings.getString(context, R.string.parameter_temperature);
                            label.getClass();
                            break;
                        case 2:
                            label = ResourceStrings.getString(context, R.string.parameter_air_pressure);
                            label.getClass();
                            break;
                        case 3:
                            label = ResourceStrings.getString(context, R.string.parameter_waves);
                            label.getClass();
                            break;
                        default:
                            ErrorReporter.report();
                            return null;
                    }
                    Drawable icon;
                    switch (parameter.ordinal()) {
                        case 0:
                            icon = context.getDrawable(R.drawable.ic_btn_map_wind_normal);
                            break;
                        case 1:
                            icon = context.getDrawable(R.drawable.ic_btn_map_temperature_normal);
                            break;
                        case 2:
                            icon = context.getDrawable(R.drawable.ic_btn_map_airpressure);
                            break;
                        case 3:
                            icon = context.getDrawable(R.drawable.ic_btn_map_waves);
                            break;
                        default:
                            ErrorReporter.report();
                            return null;
                    }
                    int flags = 16;
                    // A parameter row is selected when it matches menuState.waveParameterPair, and
                    // it is tagged with a MenuItemTag holding only the parameter.
                    parameterItems.add(new PopupMenuItem(label, icon, menuState.waveParameterPair.value == parameter, false, new MenuItemTag(null, parameter), flags));
                }
                items.addAll(parameterItems);
            }
        }
        // FAVORITES and NONE rows are always appended, with WEBCAMS between them only when the
        // provider allows it, so NONE is always the last row.
        items.add(createMenuItem(MarkerOverlay.FAVORITES));
        if (((Boolean) shareEnabled.invoke()).booleanValue()) {
            items.add(createMenuItem(MarkerOverlay.WEBCAMS));
        }
        items.add(createMenuItem(MarkerOverlay.NONE));
        return items;
    }

    /**
     * Builds one category row with its label and icon chosen by ordinal. It returns null after
     * ErrorReporter.report for an ordinal outside 0 to 3.
     */
    public PopupMenuItem createMenuItem(MarkerOverlay menuCategory) {
        String label;
        Drawable icon;
        Context context = (Context) this.context;
        switch (menuCategory.ordinal()) {
            case 0:
                label = ResourceStrings.getString(context, R.string.generic_spots_plural);
                label.getClass();
                break;
            case 1:
                label = ResourceStrings.getString(context, R.string.generic_live_measurements);
                label.getClass();
                break;
            case 2:
                label = ResourceStrings.getString(context, R.string.map_menu_spots_datasources_none_button_label);
                label.getClass();
                break;
            case 3:
                label = ResourceStrings.getString(context, R.string.generic_webcams);
                label.getClass();
                break;
            default:
                ErrorReporter.report();
                return null;
        }
        switch (menuCategory.ordinal()) {
            case 0:
                icon = context.getDrawable(R.drawable.ic_btn_map_spots);
                break;
            case 1:
                icon = context.getDrawable(R.drawable.ic_btn_map_report);
                break;
            case 2:
                icon = context.getDrawable(R.drawable.ic_btn_map_no_poi);
                break;
            case 3:
                icon = context.getDrawable(R.drawable.ic_btn_map_webcam);
                break;
            default:
                ErrorReporter.report();
                return null;
        }
        // REPORTS is never marked selected, even when it is current, while the parameter rows
        // under it carry their own selection. Any other category is selected when it equals
        // menuState.categoryPair's value, and the tag holds only the category.
        return new PopupMenuItem(label, icon, this.menuState.categoryPair.value == menuCategory && menuCategory != MarkerOverlay.REPORTS, false, new MenuItemTag(menuCategory, null), 24);
    }
}
