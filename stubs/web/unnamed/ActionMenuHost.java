package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Stand-in for AppCompat's ActionMenuPresenter as its popup presenter callback reads it (those
 * fields are not public): the presenter's menu, the callback it reports to, and the id of the
 * submenu it opened.
 */
public class ActionMenuHost {
    public MenuBuilder menu;
    public MenuPresenter.Callback callback;
    public int openSubMenuId;
}
