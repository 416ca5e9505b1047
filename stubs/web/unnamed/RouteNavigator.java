/* Stand-in for Navigation Compose's navigator as the web's copy calls it: navigates to a destination with its arguments. */
package unnamed;

import android.os.Bundle;

import java.util.List;

public interface RouteNavigator {
    void navigate(RouteDestination destination, Bundle arguments, RouteEntry entry, List extras);
}
