/* Stand-in for a library's factory of a component (ValueHolder's create role). */
package unnamed;

public interface ComponentFactory {
    Object create();
}
