/*
 * Stand-in for the ads SDK's factory of its Play services clients (play-services-ads is not
 * served; the kind byte is its R8 class-merge tag): it holds the application context.
 */
package unnamed;

import android.content.Context;

public final class ClientFactory {
    public final Context context;
    public final byte kind;

    public ClientFactory(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }
}
