/* Stand-in for a factory of initial state values (Compose's remember { ... } block as a merged lambda). */
package unnamed;

public interface StateFactory {
    Object create();
}
