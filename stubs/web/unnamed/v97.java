/*
 * Stand-in for the ads SDK's event sink of an ad (play-services-ads is not served; R8 name kept):
 * takes the ad's lifecycle events.
 */
package unnamed;

public interface v97 {

    void B1(Object event);
}
