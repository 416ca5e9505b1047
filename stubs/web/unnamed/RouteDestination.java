/* Stand-in for Navigation's NavDestination (the Navigation Compose copy in the web): where a navigation goes. */
package unnamed;

public class RouteDestination {
}
