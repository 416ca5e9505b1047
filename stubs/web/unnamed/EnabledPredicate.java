/* Stand-in for a test whether a feature is enabled in a UI state, of a merged library lambda group (MiscHelper). */
package unnamed;

public interface EnabledPredicate {
    boolean isEnabledFor(UiState state);
}
