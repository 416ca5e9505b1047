/*
 * Routes each platform back event to a stored target whose type is picked by a byte tag set at
 * construction.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final byte callbackType;
    public final Object target;

    public BackInvokedCallbackAdapter(Object target, byte callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }

    public final void onBackInvoked() {
        byte type = this.callbackType;
        Object obj = this.target;
        // Tags 0, 1 and 2 pick a host type; any other tag runs the target as a runnable, so a
        // target of the wrong type throws ClassCastException.
        switch (type) {
            case 0:
                ((AppCompatBackHost) obj).handleBackPressed();
                return;
            case 1:
                ((BackPressHandler) obj).handleBack();
                return;
            case 2:
                ((BackCallbackHost) obj).handleBack();
                return;
            default:
                ((BackRunnable) obj).run();
                return;
        }
    }
}
