/*
 * Stand-in for the ads SDK's source of request signals (play-services-ads is not served): it adds
 * its values to an ad event's parameters before the event, when timings are reported, and on a view
 * event.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface SignalSource {

    void onBeforeEvent(HashMap params);

    void reportTimings(HashMap params);

    void onViewEvent(HashMap params, Context context, View view);
}
