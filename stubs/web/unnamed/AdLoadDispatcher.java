/*
 * Stand-in for the ads SDK's loader that TypedHolder.load hands a request to (play-services-ads is
 * not served): with no ad service behind it, every load ends in the callback's error.
 */
package unnamed;

import android.content.Context;

public final class AdLoadDispatcher {
    public final Context context;
    public final Object config;

    public AdLoadDispatcher(Context context, Object config) {
        this.context = context;
        this.config = config;
    }

    public void dispatch(ForecastCallback callback) {
        callback.onError("no ad service");
    }
}
