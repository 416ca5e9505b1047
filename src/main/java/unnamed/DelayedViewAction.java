package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import timber.log.Timber;

/**
 * Starts an intent from a view's context once the view's queue reaches it (ClickDispatcher kind
 * 25 posts it 300 ms after the click, so the click's own feedback is seen first).
 */
public final class DelayedViewAction implements Runnable {
    public final View view;
    public final Intent intent;
    public final byte kind;

    public DelayedViewAction(View view, Intent intent, byte kind) {
        this.view = view;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }
}
