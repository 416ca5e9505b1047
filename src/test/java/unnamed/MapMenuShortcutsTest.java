/*
 * Checks MapMenuShortcuts' static helpers with a plain Application. The test pins every available
 * option in turn and expects pinning to stop at three. It then expects resolveShortcuts to keep
 * only the chosen options a map scope and upsell state allow, in their order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import com.galtevia.data.AppUpsellState;
import com.galtevia.map.data.MapScope;
import com.galtevia.map.menu.MapMenuShortcutOption;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapMenuShortcutsTest {
    @Test
    public void pinningStopsAtTheLimitAndEachModeKeepsOnlyTheChosenShortcutsItAllows() {
        Context context = RuntimeEnvironment.getApplication();
        // emptySet is immutable, so addShortcut has to hand back a set, and the loop keeps each
        // returned one.
        Set pinned = Collections.emptySet();
        for (Object option : MapMenuShortcuts.allShortcutOptions) {
            pinned = MapMenuShortcuts.addShortcut(pinned, (MapMenuShortcutOption) option, context);
        }
        assertEquals(3, pinned.size());
        // At the limit the option is refused and the very same set object comes back, not a copy.
        assertSame(pinned, MapMenuShortcuts.addShortcut(pinned, MapMenuShortcutOption.MAP_TYPE, context));

        Set chosen = new LinkedHashSet(Arrays.asList(MapMenuShortcutOption.FORECAST_MODEL, MapMenuShortcutOption.MAP_TYPE));
        // On the global map a FREE user keeps MAP_TYPE, but FORECAST_MODEL is dropped.
        assertEquals(Collections.singletonList(MapMenuShortcutOption.MAP_TYPE),
                Arrays.asList(MapMenuShortcuts.resolveShortcuts(MapScope.GLOBAL_MAP, AppUpsellState.FREE, chosen).toArray()));
        // With PLUS, all three pinned options are expected to survive unchanged.
        assertEquals(pinned, MapMenuShortcuts.resolveShortcuts(MapScope.GLOBAL_MAP, AppUpsellState.PLUS, pinned));
    }
}
