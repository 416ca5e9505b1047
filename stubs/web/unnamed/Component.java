/* Stand-in for a library component that a ComponentFactory hands out as is. */
package unnamed;

public class Component {
}
