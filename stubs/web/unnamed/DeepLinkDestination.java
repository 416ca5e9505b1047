package unnamed;

import android.os.Bundle;

/** Stand-in for NavDeepLinkBuilder's private DeepLinkDestination: a destination id and its arguments. */
public final class DeepLinkDestination {
    public final int destinationId;
    public final Bundle arguments;

    public DeepLinkDestination(int destinationId, Bundle arguments) {
        this.destinationId = destinationId;
        this.arguments = arguments;
    }
}
