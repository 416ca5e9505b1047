/*
 * Hands a window layout component and callback adapter straight to WindowLayoutBase and adds no
 * behavior.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public final class WindowLayoutAdapter extends WindowLayoutBase {
    public WindowLayoutAdapter(WindowLayoutComponent windowLayoutComponent, LayoutCallbackAdapter callbackAdapter) {
        super(windowLayoutComponent, callbackAdapter);
    }
}
