/* Stand-in for the ads SDK's vendor GPID request (kind 15): asks the connected ads identifier service for the id. */
package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class GpidTask implements AsyncFunction<Object, Object> {
    public final GpidClient client;
    public final Context context;
    public final int kind;

    public GpidTask(GpidClient client, Context context, byte kind) {
        this.client = client;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public ListenableFuture<Object> apply(Object service) {
        // Only reached with a connected service, which ServiceConnector never yields here.
        throw new IllegalStateException("no ads identifier service connected");
    }
}
