package unnamed;

import kotlin.jvm.functions.Function1;

/** An entry of the app's popup menus whose click action is handed the clicked view (DispatchingClickListener kind 2). */
public final class PopupViewAction {
    public final CharSequence title;
    public final Function1 onClick;

    public PopupViewAction(CharSequence title, Function1 onClick) {
        this.title = title;
        this.onClick = onClick;
    }
}
