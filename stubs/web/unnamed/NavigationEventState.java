/* Stand-in for androidx.navigationevent's state holder: the one handler registered for it. */
package unnamed;

public final class NavigationEventState {
    public NavigationEventHandler handler;
}
