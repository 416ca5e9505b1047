/*
 * Stand-in for the ads SDK's listener of a shown ad (play-services-ads is not served): the ad failed
 * to show, an event of the shown ad, and the ad showed. DelayedTimeoutScheduler passes each on to
 * its listeners and reports a failure itself when the ad does not show in time.
 */
package unnamed;

public interface Listener2 {
    void onFailure(ErrorInfo errorInfo);

    void onEvent(EventInfo eventInfo);

    void onSuccess();
}
