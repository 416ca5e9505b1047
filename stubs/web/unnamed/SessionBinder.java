/*
 * Stand-in for androidx.browser's Custom Tabs session callback binder (androidx.browser is not
 * served): the binder a Custom Tabs intent carries as its session extra, so the browser ties the
 * tab to the app's session.
 */
package unnamed;

import android.os.Binder;

public class SessionBinder extends Binder {
}
