/* Stand-in for androidx.navigationevent's NavigationEventHandler: handles back events while enabled. */
package unnamed;

public class NavigationEventHandler {
    public boolean isEnabled = true;

    public void onEvent(NavigationEventData event) {
    }
}
