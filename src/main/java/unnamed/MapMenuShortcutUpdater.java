/*
 * Acts as an RxJava Consumer that pushes map menu state into the MapMenuFragment's binding, with
 * the mode byte fixed at construction choosing the branch. Mode 0 sets which of the none, hybrid
 * and normal settings buttons is activated. Every other mode sets shortcut visibility, then
 * activation from set membership, then checkability, which reads that activation and so must come
 * last.
 */
package unnamed;

import com.studioeleven.galtevia.R;
import com.galtevia.map.menu.MapMenuSettingsButton;
import com.galtevia.map.menu.MapMenuShortcutButton;
import com.galtevia.map.menu.MapMenuShortcutOption;

import java.util.Set;
import com.galtevia.data.GoogleMapType;

/**
 * Mode 0 takes a GoogleMapType and marks the matching map type button; any other mode takes a
 * kotlin.Pair whose first is a Boolean and whose second is a Set of MapMenuShortcutOption.
 */
public final class MapMenuShortcutUpdater implements io.reactivex.rxjava3.functions.Consumer {

  /**
   * Only 0 is handled specially; every other value reaches the default branch.
   */
  public final byte mode;
  /**
   * Its binding is read on every call, and each getClass call on it throws NullPointerException if
   * it is null.
   */
  public final MapMenuFragment fragment;

  public MapMenuShortcutUpdater(MapMenuFragment menuFragment, byte mode) {
    this.mode = mode;
    this.fragment = menuFragment;
  }

  @Override
  public final void accept(Object value) {
    byte mode = this.mode;
    MapMenuFragment fragment = this.fragment;
    switch (mode) {
      default:
        // The getClass calls here throw NullPointerException for a null pair, first or second, so
        // a bad emission fails before any button changes.
        kotlin.Pair menuItemTag = (kotlin.Pair) value;
        menuItemTag.getClass();
        Object first = menuItemTag.getFirst();
        first.getClass();
        Boolean bool = (Boolean) first;
        Object second = menuItemTag.getSecond();
        second.getClass();
        Set set = (Set) second;
        fragment.binding.getClass();
        // The Boolean sets visibility of only the parameter type and forecast model shortcuts,
        // while the points of interest and map type shortcuts keep theirs.
        ViewUtils.setVisible(
            (MapMenuShortcutButton)
                ((MapMenuShortcutBinding) fragment.binding.parameterTypeMenu).shortcutButton,
            bool);
        fragment.binding.getClass();
        ViewUtils.setVisible(
            (MapMenuShortcutButton)
                ((MapMenuShortcutBinding) fragment.binding.forecastModelMenu).shortcutButton,
            bool);
        // A shortcut is activated exactly when its option is in the set, so an empty set
        // deactivates all four.
        fragment.binding.getClass();
        ((MapMenuShortcutButton)
                ((MapMenuShortcutBinding) fragment.binding.parameterTypeMenu).shortcutButton)
            .setActivated(set.contains(MapMenuShortcutOption.PARAMETER_TYPE));
        fragment.binding.getClass();
        ((MapMenuShortcutButton)
                ((MapMenuShortcutBinding) fragment.binding.forecastModelMenu).shortcutButton)
            .setActivated(set.contains(MapMenuShortcutOption.FORECAST_MODEL));
        fragment.binding.getClass();
        ((MapMenuShortcutButton) ((MapMenuPoiBinding) fragment.binding.poiMenu).shortcutButton)
            .setActivated(set.contains(MapMenuShortcutOption.POINTS_OF_INTEREST));
        fragment.binding.getClass();
        ((MapMenuShortcutButton) ((MapMenuExtrasBinding) fragment.binding.mapTypeMenu).shortcutButton)
            .setActivated(set.contains(MapMenuShortcutOption.MAP_TYPE));
        // belowLimit is true while fewer options are selected than the resource allows, for
        // example true for two options against a limit of 3 and false for three.
        int mapMenuShortcutOptionsLimit =
            fragment.getResources().getInteger(R.integer.mapMenuShortcutOptionsLimit);
        boolean belowLimit = set.size() < mapMenuShortcutOptionsLimit;
        fragment.binding.getClass();
        MapMenuShortcutButton mapMenuShortcutParameterType =
            (MapMenuShortcutButton)
                ((MapMenuShortcutBinding) fragment.binding.parameterTypeMenu).shortcutButton;
        fragment.binding.getClass();
        // An activated button stays checkable so it can be unchecked, while an inactive one is
        // checkable only while belowLimit holds.
        mapMenuShortcutParameterType.setCheckable(
            ((MapMenuShortcutButton)
                        ((MapMenuShortcutBinding) fragment.binding.parameterTypeMenu)
                            .shortcutButton)
                    .isActivated()
                || belowLimit);
        fragment.binding.getClass();
        MapMenuShortcutButton mapMenuShortcutForecastModel =
            (MapMenuShortcutButton)
                ((MapMenuShortcutBinding) fragment.binding.forecastModelMenu).shortcutButton;
        fragment.binding.getClass();
        mapMenuShortcutForecastModel.setCheckable(
            ((MapMenuShortcutButton)
                        ((MapMenuShortcutBinding) fragment.binding.forecastModelMenu)
                            .shortcutButton)
                    .isActivated()
                || belowLimit);
        fragment.binding.getClass();
        MapMenuShortcutButton mapMenuShortcutPointsOfInterest =
            (MapMenuShortcutButton) ((MapMenuPoiBinding) fragment.binding.poiMenu).shortcutButton;
        fragment.binding.getClass();
        mapMenuShortcutPointsOfInterest.setCheckable(
            ((MapMenuShortcutButton) ((MapMenuPoiBinding) fragment.binding.poiMenu).shortcutButton)
                    .isActivated()
                || belowLimit);
        fragment.binding.getClass();
        MapMenuShortcutButton mapMenuShortcutMapType =
            (MapMenuShortcutButton)
                ((MapMenuExtrasBinding) fragment.binding.mapTypeMenu).shortcutButton;
        fragment.binding.getClass();
        // Same rule written as a negation. With a limit of 3 and PARAMETER_TYPE, FORECAST_MODEL
        // and POINTS_OF_INTEREST selected, this button is inactive and belowLimit is false, so it
        // gets false while the other three stay checkable.
        boolean checkable = true;
        if (!((MapMenuShortcutButton)
                    ((MapMenuExtrasBinding) fragment.binding.mapTypeMenu).shortcutButton)
                .isActivated()
            && !belowLimit) {
          checkable = false;
        }
        mapMenuShortcutMapType.setCheckable(checkable);
        return;
      case 0:
        // At most one of the three buttons is activated; any other GoogleMapType value leaves all three
        // off.
        GoogleMapType mapType = (GoogleMapType) value;
        mapType.getClass();
        // This mode touches only the map type menu's settings buttons and leaves the shortcut
        // buttons as they are.
        MapMenuExtrasBinding mapTypesBinding = (MapMenuExtrasBinding) fragment.binding.mapTypeMenu;
        ((MapMenuSettingsButton) mapTypesBinding.noneButton)
            .setActivated(mapType == GoogleMapType.NONE);
        ((MapMenuSettingsButton) mapTypesBinding.hybridButton)
            .setActivated(mapType == GoogleMapType.HYBRID);
        MapMenuSettingsButton mapMenuSettingsMapTypeNormal =
            (MapMenuSettingsButton) mapTypesBinding.normalButton;
        boolean isNormal = true;
        if (mapType != GoogleMapType.NORMAL) {
          isNormal = false;
        }
        mapMenuSettingsMapTypeNormal.setActivated(isNormal);
        break;
    }
  }
}
