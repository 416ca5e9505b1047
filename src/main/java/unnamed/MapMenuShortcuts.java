/*
 * Holds fixed sets of map menu shortcuts and two helpers that work on them. addShortcut grows a
 * user's set up to a limit read from resources. resolveShortcuts narrows a chosen set to the
 * shortcuts that the current upsell state and map scope allow, keeping the chosen order.
 */
package unnamed;

import android.content.Context;

import com.studioeleven.galtevia.R;
import com.galtevia.data.AppUpsellState;
import com.galtevia.map.data.MapScope;
import com.galtevia.map.menu.MapMenuShortcutOption;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public abstract class MapMenuShortcuts {

   /**
    * ArraysKt.toSet keeps array order, so each of these sets iterates in the order listed.
    */
   public static final Set defaultShortcuts =
      ArraysKt.toSet(
         new MapMenuShortcutOption[] {
            MapMenuShortcutOption.POINTS_OF_INTEREST,
            MapMenuShortcutOption.MAP_TYPE
         });

   public static final Set globalMapShortcuts =
      ArraysKt.toSet(
         new MapMenuShortcutOption[] {
            MapMenuShortcutOption.PARAMETER_TYPE,
            MapMenuShortcutOption.POINTS_OF_INTEREST,
            MapMenuShortcutOption.FORECAST_MODEL,
            MapMenuShortcutOption.MAP_TYPE
         });

   public static final Set localMapShortcuts =
      ArraysKt.toSet(
         new MapMenuShortcutOption[] {
            MapMenuShortcutOption.PARAMETER_TYPE,
            MapMenuShortcutOption.POINTS_OF_INTEREST,
            MapMenuShortcutOption.MAP_TYPE
         });

   public static final List allShortcutOptions =
      CollectionsKt.listOf(
         new MapMenuShortcutOption[] {
            MapMenuShortcutOption.PARAMETER_TYPE,
            MapMenuShortcutOption.POINTS_OF_INTEREST,
            MapMenuShortcutOption.FORECAST_MODEL
         });

   public static Set addShortcut(Set shortcuts, MapMenuShortcutOption shortcut, Context context) {
      // Example: with a limit of 3, adding FORECAST_MODEL to {PARAMETER_TYPE, POINTS_OF_INTEREST,
      // MAP_TYPE} returns the argument unchanged.
      int maxOptions = context.getResources().getInteger(R.integer.mapMenuShortcutOptionsLimit);
      Set mutableShortcuts = CollectionsKt.toSet((Iterable)shortcuts);
      // When nothing is added, the caller gets back the very set it passed in. Otherwise it gets a
      // new set with the shortcut appended last.
      return (mutableShortcuts.size() >= maxOptions || mutableShortcuts.contains(shortcut)) ? shortcuts : SetsKt.plus(mutableShortcuts, shortcut);
   }

   public static LinkedHashSet resolveShortcuts(MapScope mapScope, AppUpsellState mapMode, Set shortcuts) {
      Iterable shortcutsView = (Iterable)shortcuts;
      Set defaults;
      // The branches follow AppUpsellState's declaration order, so reordering that enum changes
      // which set each state maps to. Any ordinal above 2 throws NoWhenBranchMatchedException.
      int modeIndex = mapMode.ordinal();
      switch (modeIndex) {
         case 0: defaults = defaultShortcuts; break;
         case 1: defaults = (mapScope == MapScope.GLOBAL_MAP) ? globalMapShortcuts : localMapShortcuts; break;
         // Every MapMenuShortcutOption entry is allowed here, so the chosen shortcuts pass through
         // the intersection unchanged.
         case 2: defaults = CollectionsKt.toSet(MapMenuShortcutOption.getEntries()); break;
            default: throw new NoWhenBranchMatchedException();
      }
      // intersect keeps the chosen shortcuts that the mode allows, in their order, in a LinkedHashSet
      return (LinkedHashSet) CollectionsKt.intersect(shortcutsView, (Iterable)defaults);
   }
}
