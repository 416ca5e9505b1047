/*
 * Stand-in for the ads SDK's ad web view host (play-services-ads is not served): it hands window
 * events to the ad's script and refreshes its visibility state.
 */
package unnamed;

public interface WindowEventHost {

    void dispatchEvent(String event, String key, String value);

    void refresh();
}
