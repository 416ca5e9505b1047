/* Stand-in for Navigation's NavBackStackEntry (the Navigation Compose copy in the web): one entry of the back stack. */
package unnamed;

public class RouteEntry {
}
