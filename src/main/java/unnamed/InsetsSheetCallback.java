/*
 * Recomputes the sheet's top padding and the status bar icon colour on every state change and
 * every slide step, both through setPadding. Call setWindow first: until a window is set, only the
 * padding follows the sheet and the icon colour is never touched. The window's own appearance is
 * read once in setWindow and kept as the value to return to.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet's content below the status bar: while the sheet's top is under the status
 * bar inset, the sheet gets that much top padding and the status bar icons follow the sheet's
 * colour; once it moves down the padding goes and the window's own icon colour returns.
 */
public final class InsetsSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final View sheet;
    private final WindowInsetsCompat insets;
    private Window window;
    private boolean windowLightStatusBar;
    /**
     * Null when the background is not a plain ColorDrawable; the window's own light-icon setting
     * is then used under the status bar too.
     */
    private final Boolean lightSheet;

    public InsetsSheetCallback(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
        Drawable background = sheet.getBackground();
        // Luminance above 0.5 counts as light, so the status bar is asked for dark icons over a
        // pale sheet.
        this.lightSheet = background instanceof ColorDrawable
                ? Color.luminance(((ColorDrawable) background).getColor()) > 0.5f : null;
    }

    public void setWindow(Window window) {
        this.window = window;
        if (window != null) {
            // Saved before any change, so moving the sheet down later restores what the window
            // had.
            windowLightStatusBar = WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightStatusBars();
        }
        setPadding();
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        setPadding();
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        setPadding();
    }

    private void setPadding() {
        int top = sheet.getTop();
        int insetTop = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        // The overlap becomes padding: a top at 10 under a 24 px inset gives 14 px top padding.
        if (top < insetTop) {
            setLightStatusBar(lightSheet != null ? lightSheet : windowLightStatusBar);
            sheet.setPadding(sheet.getPaddingLeft(), insetTop - top, sheet.getPaddingRight(), sheet.getPaddingBottom());
        } else if (top != 0) {
            setLightStatusBar(windowLightStatusBar);
            sheet.setPadding(sheet.getPaddingLeft(), 0, sheet.getPaddingRight(), sheet.getPaddingBottom());
        }
    }

    private void setLightStatusBar(boolean light) {
        if (window != null) {
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            controller.setAppearanceLightStatusBars(light);
        }
    }
}
