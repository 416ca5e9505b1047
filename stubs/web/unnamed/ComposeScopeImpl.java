/* Stand-in for Compose's ComposerImpl: decides whether a restartable group runs or is skipped (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public class ComposeScopeImpl implements ComposeScope {
    public final java.util.List<Object> emitted = new java.util.ArrayList<>();
    /** True while recomposing with unchanged inputs. */
    public boolean skipping;
    public int groupsSkipped;

    /** A group runs when forced, when its parameters changed, or when not skipping. */
    public boolean shouldRender(int forced, boolean parametersChanged) {
        return forced != 0 || parametersChanged || !skipping;
    }

    public void skipGroup() {
        groupsSkipped++;
    }

    @Override
    public void emit(Object node) {
        emitted.add(node);
    }
}
