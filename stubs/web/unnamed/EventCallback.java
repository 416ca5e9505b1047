/*
 * Stand-in for the ads SDK's callback of a request report (play-services-ads is not served): told
 * of the report's events.
 */
package unnamed;

public interface EventCallback {

    void onEvent(CallbackEvent event);
}
