/*
 * Stand-in for androidx.browser's CustomTabsSession (androidx.browser is not served): the
 * browser's component a session is bound to and the session's callback binder (a SessionBinder).
 * MultiStateHolder kind 0 pins its Custom Tabs intent to it.
 */
package unnamed;

import android.content.ComponentName;

public final class CustomTabsSessionRef {
    public final Object componentName;
    public final Object callback;

    public CustomTabsSessionRef(ComponentName componentName, SessionBinder callback) {
        this.componentName = componentName;
        this.callback = callback;
    }
}
