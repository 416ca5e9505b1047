package io.sentry.clientreport;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a view clear of the system bars by padding it with their insets; the kind says which
 * sides: 16 every side (a screen whose toolbar sits in its own layout), 17 the top (a toolbar),
 * 18 the sides and the bottom (a screen's content below its toolbar).
 */
public final class SystemBarsPaddingListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public SystemBarsPaddingListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        switch (kind) {
            case 16:
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                break;
            case 17:
                view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), view.getPaddingBottom());
                break;
            case 18:
                view.setPadding(bars.left, view.getPaddingTop(), bars.right, bars.bottom);
                break;
            default:
                throw new IllegalArgumentException("unknown insets kind " + kind);
        }
        return windowInsets;
    }
}
