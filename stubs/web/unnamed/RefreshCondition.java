/* Stand-in for a polling task's refresh check of a merged library lambda group (CompositeCallback). */
package unnamed;

public interface RefreshCondition {
    boolean shouldRefresh();
}
