/* Stand-in for the back-stack view a navigator state keeps (the entries before the current change). */
package unnamed;

import java.util.List;

public interface NavigationHistory {
    List getPreviousEntries();
}
