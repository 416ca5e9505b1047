package unnamed;

import kotlin.jvm.functions.Function0;

/** An entry of the app's popup menus whose click runs an action (DispatchingClickListener kind 1). */
public final class PopupAction {
    public final CharSequence title;
    public final Function0 onClick;

    public PopupAction(CharSequence title, Function0 onClick) {
        this.title = title;
        this.onClick = onClick;
    }
}
