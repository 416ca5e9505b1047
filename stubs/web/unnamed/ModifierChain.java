/* Stand-in for Compose's Modifier as a chain that elements are added to. */
package unnamed;

public interface ModifierChain {
    ModifierChain then(Object element);
}
