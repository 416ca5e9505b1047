package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for AppCompat's menu model as Material's navigation bar menu callback names it (AppCompat's MenuBuilder). */
public class MenuSession extends MenuBuilder {
    public MenuSession(Context context) {
        super(context);
    }
}
