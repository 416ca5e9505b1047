/* Stand-in for the Compose node an effect host's holder is built for (the Compose copy in the web). */
package unnamed;

public class ChildNode {
}
