package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for AppCompat's menu model as its cascading popup names it (AppCompat's MenuBuilder). */
public class PopupMenuModel extends MenuBuilder {
    public PopupMenuModel(Context context) {
        super(context);
    }
}
