package unnamed;

import android.content.Context;

import com.studioeleven.galtevia.R;
import com.galtevia.map.data.MapScope;
import com.galtevia.map.menu.MapMenuShortcutOption;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class MapMenuShortcuts {

   public static final Set defaultShortcuts =
      ArrayUtils.toSet(
         new MapMenuShortcutOption[] {
            MapMenuShortcutOption.POINTS_OF_INTEREST,
            MapMenuShortcutOption.MAP_TYPE
         });

   public static final Set globalMapShortcuts =
      ArrayUtils.toSet(
         new MapMenuShortcutOption[] {
            MapMenuShortcutOption.PARAMETER_TYPE,
            MapMenuShortcutOption.POINTS_OF_INTEREST,
            MapMenuShortcutOption.FORECAST_MODEL,
            MapMenuShortcutOption.MAP_TYPE
         });

   public static final Set localMapShortcuts =
      ArrayUtils.toSet(
         new MapMenuShortcutOption[] {
            MapMenuShortcutOption.PARAMETER_TYPE,
            MapMenuShortcutOption.POINTS_OF_INTEREST,
            MapMenuShortcutOption.MAP_TYPE
         });

   public static final List allShortcutOptions =
      CollectionUtils2.listOf(
         new MapMenuShortcutOption[] {
            MapMenuShortcutOption.PARAMETER_TYPE,
            MapMenuShortcutOption.POINTS_OF_INTEREST,
            MapMenuShortcutOption.FORECAST_MODEL
         });

   public static Set addShortcut(Set shortcuts, MapMenuShortcutOption shortcut, Context context) {
      int maxOptions = context.getResources().getInteger(R.integer.mapMenuShortcutOptionsLimit);
      Set mutableShortcuts = ListJoiner.toSet((Iterable)shortcuts);
      return (mutableShortcuts.size() >= maxOptions || mutableShortcuts.contains(shortcut)) ? shortcuts : SetUtils.plus(mutableShortcuts, shortcut);
   }

   public static LinkedHashSet resolveShortcuts(MapScope mapScope, MapMode mapMode, Set shortcuts) {
      Iterable shortcutsView = (Iterable)shortcuts;
      Set defaults;
      int modeIndex = mapMode.ordinal();
      switch (modeIndex) {
         case 0: defaults = defaultShortcuts; break;
         case 1: defaults = (mapScope == MapScope.GLOBAL_MAP) ? globalMapShortcuts : localMapShortcuts; break;
         case 2: defaults = ListJoiner.toSet(MapMenuShortcutOption.getEntries()); break;
            default: ErrorReporter.unexpectedBranch(); return null;
      }
      return ListJoiner.union(shortcutsView, (Iterable)defaults);
   }
}
