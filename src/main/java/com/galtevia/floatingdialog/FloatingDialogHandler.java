package com.galtevia.floatingdialog;

import androidx.fragment.app.Fragment;

import com.galtevia.data.FloatingDialogPosition;
import com.galtevia.data.Position;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.MultiRoleHolder;

/**
 * Shows a screen's floating dialog (the remote-config "FLOATING_DIALOGS" one for its position and,
 * on the spot screen, its spot) through the screen's floating-dialog holder (MultiRoleHolder's
 * showDialog role, which finds the dialog and posts its display). A screen registers its handler
 * with {@link #attach}; {@link #of} finds it again (null when the screen has none).
 */
public final class FloatingDialogHandler {
    private static final Map<Fragment, FloatingDialogHandler> HANDLERS = new WeakHashMap<>();

    public final MultiRoleHolder dialogs;

    public FloatingDialogHandler(MultiRoleHolder dialogs) {
        this.dialogs = dialogs;
    }

    public static void attach(Fragment fragment, FloatingDialogHandler handler) {
        HANDLERS.put(fragment, handler);
    }

    public static FloatingDialogHandler of(Fragment fragment) {
        return HANDLERS.get(fragment);
    }

    /** Shows the dialog for this place at once; says whether there was one. */
    public boolean show(FloatingDialogPosition position, Position coords, String spotId) {
        return dialogs.showDialog(position, coords, spotId, true, false);
    }
}
