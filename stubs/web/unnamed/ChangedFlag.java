/* Stand-in for a flag shared between calls of a Compose snapshot lambda (Kotlin Ref.BooleanRef). */
package unnamed;

public final class ChangedFlag {
    public boolean changed;
}
