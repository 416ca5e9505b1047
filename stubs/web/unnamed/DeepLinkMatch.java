package unnamed;

import android.os.Bundle;

/** Stand-in for Navigation's deep link match: the matched destination and the arguments read from the link. */
public final class DeepLinkMatch {
    public final Destination destination;
    public final Bundle matchingArgs;

    public DeepLinkMatch(Destination destination, Bundle matchingArgs) {
        this.destination = destination;
        this.matchingArgs = matchingArgs;
    }
}
