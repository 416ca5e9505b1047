/* Stand-in for Compose's font resolution interface, merged into AppHelper: the value it provides. */
package unnamed;

public interface FontResolver {
    Object get();
}
