/*
 * Click listener with two modes, each set up by its own constructor: one reports a prepared menu
 * item to a window callback, and the other launches an intent. The kind field set by the
 * constructor selects the mode in onClick, and target and payload hold different types in each
 * mode.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

public final class MenuOrIntentClickListener implements View.OnClickListener
{

    public final byte kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View v)
    {
        // Kind 1 launches the intent; any other kind, including the 0 set by the menu constructor,
        // takes the menu path.
        switch (kind) {
            default:
                onMenuClick((MenuHolder)payload, v);
                break;
            case 1:
                onIntentClick((Context)target, (Intent)payload, v);
                break;
        }

    }

    private void onMenuClick(MenuHolder menuHolder, View v)
    {
        Window.Callback callback = menuHolder.windowCallback;
        // Nothing is sent until the holder has a callback and its menu is prepared; the item
        // passed is the one built in the constructor.
        if (callback != null && menuHolder.menuPrepared)
            callback.onMenuItemSelected(0, (MenuBuilder)target);
    }

    private void onIntentClick(Context context, Intent intent, View v)
    {
        try
        {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            // A missing activity is logged through Sentry's logcat adapter, so the click does not
            // crash.
            io.sentry.android.core.SentryLogcatAdapter.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
        }
    }

    public MenuOrIntentClickListener(MenuHolder menuHolder)
    {
        kind = 0;
        payload = menuHolder;
        // Item handed to the window callback when clicked
        Context context = menuHolder.toolbar.getContext();
        CharSequence charsequence = menuHolder.title;
        MenuBuilder item = new MenuBuilder();
        item.numericModifiers = 0x1000;
        item.alphabeticModifiers = 0x1000;
        item.iconTintList = null;
        item.iconTintMode = null;
        item.hasIconTint = false;
        item.hasIconTintMode = false;
        item.flags = 16;
        item.context = context;
        item.title = charsequence;
        target = item;
    }

    public MenuOrIntentClickListener(Context context, Intent intent) {
        kind = 1;
        target = context;
        payload = intent;
    }
}
