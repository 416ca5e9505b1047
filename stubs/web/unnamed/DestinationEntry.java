package unnamed;

import android.os.Bundle;

/** Stand-in for NavDeepLinkBuilder's private DeepLinkDestination: a destination id and its arguments. */
public final class DestinationEntry {
    public final int destinationId;
    public final Bundle arguments;

    public DestinationEntry(int destinationId, Bundle arguments) {
        this.destinationId = destinationId;
        this.arguments = arguments;
    }
}
