/* Stand-in for the Compose fling's velocity tracker (the Compose copy in the web); the fling only checks it is there. */
package unnamed;

public class Tracker {
}
