/* Stand-in for the ads SDK's click signal request (kind 8): asks the connected ads identifier service for a click signal. */
package unnamed;

import android.content.Context;
import android.view.View;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ClickSignalTask implements AsyncFunction<Object, Object> {
    public final GpidClient client;
    public final Context context;
    public final String clickData;
    public final View view;
    public final int kind;

    public ClickSignalTask(GpidClient client, Context context, String clickData, View view, byte kind) {
        this.client = client;
        this.context = context;
        this.clickData = clickData;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public ListenableFuture<Object> apply(Object service) {
        // Only reached with a connected service, which ServiceConnector never yields here.
        throw new IllegalStateException("no ads identifier service connected");
    }
}
