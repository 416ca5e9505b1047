/*
 * Stand-in for the ads SDK's DI provider of the application context (play-services-ads is not
 * served; the kind byte is its R8 class-merge tag, kept for its callers).
 */
package unnamed;

import android.content.Context;

public final class ContextProvider {
    public final Context context;
    public final byte kind;

    public ContextProvider(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    public Context getContext() {
        return context;
    }
}
