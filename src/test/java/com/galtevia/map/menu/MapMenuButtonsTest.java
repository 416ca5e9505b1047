package com.galtevia.map.menu;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Creates two map menu views directly on a plain Application and toggles their activated state:
 * the overlay row shows its secondary layout only while activated and asked to, and the shortcut
 * button's label switches between Pinned and Pin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapMenuButtonsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void overlayRowShowsItsSecondaryPartOnlyWhileActivated() {
        MapMenuSettingsWithSecondaryOverlayButton row = new MapMenuSettingsWithSecondaryOverlayButton(context);
        row.setActivated(true);
        assertEquals(View.VISIBLE, row.getSecondaryLayout().getVisibility());
        // While activated the row itself takes no clicks.
        assertEquals(false, row.isClickable());
        row.setSecondaryLayoutVisible(false);
        // Hiding the secondary part works while the row stays activated.
        assertEquals(View.GONE, row.getSecondaryLayout().getVisibility());
        row.setSecondaryLayoutVisible(true);
        // Deactivating hides the secondary part even though it was just asked to be visible.
        row.setActivated(false);
        assertEquals(View.GONE, row.getSecondaryLayout().getVisibility());
    }

    @Test
    public void shortcutButtonSaysWhetherItIsPinned() {
        MapMenuShortcutButton button = new MapMenuShortcutButton(context);
        // The label follows the activated state at once, with no layout or idle needed.
        button.setActivated(true);
        assertEquals("Pinned", button.labelTextView.getText().toString());
        button.setActivated(false);
        assertEquals("Pin", button.labelTextView.getText().toString());
    }
}
