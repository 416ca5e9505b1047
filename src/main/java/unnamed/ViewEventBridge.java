/*
 * Declares what a view bridge supplies: its settings, type and name, three ways to build a
 * ViewResult from an Android Context, and a sink for input events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

/**
 * Creates view results from a context and forwards input events.
 */
public interface ViewEventBridge {

    BridgeSettings getSettings();

    ViewResult createView(Context context, View view, Activity activity);

    ViewResult createNamedView(Context context, String name, View view);

    ViewResult createBanner(Context context);

    int getType();

    String getName();

    void onInputEvent(InputEvent event);

}
